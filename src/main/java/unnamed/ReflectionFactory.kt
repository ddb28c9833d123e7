/*
 * Builds Kotlin reflection views from Java classes and from generated function and property
 * references. Every method is open, so a subclass can swap in richer implementations. Here,
 * classes and packages get ClassReference or PackageReference wrappers. Every as* method returns
 * its argument unchanged, typed as the matching reflection interface.
 */
package unnamed

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.jvm.internal.PackageReference
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KMutableProperty2
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KProperty2

open class ReflectionFactory {
    open fun createClassRef(`javaClass`: Class<*>): KClass<*> = ClassReference(javaClass)
    open fun createPackageReference(`javaClass`: Class<*>, str: String): KDeclarationContainer = PackageReference(javaClass, str)
    open fun renderFunctionName(function: FunctionBase<*>): String {
        // Takes the first generic interface, for example
        // "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>", and returns
        // "Function1<java.lang.String, kotlin.Unit>". Without the prefix, the string is left
        // unchanged. If the class has no interfaces, indexing [0] throws.
        val primaryInterface = function.javaClass.genericInterfaces[0].toString()
        return primaryInterface.removePrefix("kotlin.jvm.functions.")
    }

    open fun renderLambdaName(function: Lambda<*>): String = renderFunctionName(function)
    open fun asFunctionReference(function: FunctionReference): KFunction<*> = function
    open fun asMutableProperty0(property: MutablePropertyReference0): KMutableProperty0<*> = property
    open fun asMutableProperty1(property: MutablePropertyReference1): KMutableProperty1<*, *> = property
    open fun asMutableProperty2(property: MutablePropertyReference2): KMutableProperty2<*, *, *> = property
    open fun asProperty0(property: PropertyReference0): KProperty0<*> = property
    open fun asProperty1(property: PropertyReference1): KProperty1<*, *> = property
    open fun asProperty2(property: PropertyReference2): KProperty2<*, *, *> = property
}
