package unnamed

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2

open class ReflectionFactory {
    open fun createClassRef(`javaClass`: Class<*>): ClassDescriptor = JavaClassDescriptor(javaClass)
    open fun createPackageReference(`javaClass`: Class<*>, str: String): DeclarationScope = PackageDescriptor(javaClass, str)
    open fun renderFunctionName(function: FunctionObject<*>): String {
        // This assumes the class implements at least one generic interface and throws otherwise.
        // For example, "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>" becomes
        // "Function1<java.lang.String, kotlin.Unit>".
        val primaryInterface = function.javaClass.genericInterfaces[0].toString()
        return primaryInterface.removePrefix("kotlin.jvm.functions.")
    }

    open fun renderLambdaName(function: Lambda<*>): String = renderFunctionName(function)
    /**
     * These hooks return the reference object itself, typed as its descriptor interface.
     * Subclasses may override them to return something else.
     */
    open fun asFunctionReference(function: FunctionReference): FunctionDescriptor = function
    open fun asMutableProperty0(property: MutablePropertyReference0): MutablePropertyDescriptor0 = property
    open fun asMutableProperty1(property: MutablePropertyReference1): MutablePropertyDescriptor1 = property
    open fun asMutableProperty2(property: MutablePropertyReference2): MutablePropertyDescriptor2 = property
    open fun asProperty0(property: PropertyReference0): PropertyDescriptor0 = property
    open fun asProperty1(property: PropertyReference1): PropertyDescriptor1 = property
    open fun asProperty2(property: PropertyReference2): PropertyDescriptor2 = property
}
