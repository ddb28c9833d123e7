/*
 * Maps classes to component objects: a Builder collects entries in a mutable map, and build
 * snapshots them into an unmodifiable registry queried by class.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {
    public final Map<Class<?>, Object> components;

    public ComponentRegistry(ComponentRegistry.Builder builder) {
        // Copying into a new HashMap means later changes to the builder's map do not affect this
        // registry.
        this.components = Collections.unmodifiableMap(new HashMap(ComponentRegistry.Builder.getComponents(builder)));
    }

    public boolean hasComponent(Class<? extends Object> cls) {
        return this.components.containsKey(cls);
    }

    public static final class Builder {
        public final Map<Class<?>, Object> components = new HashMap();

        public static Map getComponents(ComponentRegistry.Builder builder) {
            return builder.components;
        }

        public ComponentRegistry build() {
            return new ComponentRegistry(this);
        }
    }
}
