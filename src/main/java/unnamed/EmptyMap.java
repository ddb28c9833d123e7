/*
 * Read-only map that is empty and shared through one instance. Lookups report absence, the views
 * come from Kotlin's empty set and list singletons, and each mutating call throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

public final class EmptyMap implements Map, Serializable {

    public static final EmptyMap INSTANCE = new EmptyMap();
    private static final long serialVersionUID = 8246714829545688274L;

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsKey(Object obj) {
        return false;
    }

    public boolean containsValue(Void value) {
        return false;
    }

    public Set<Map.Entry> getEmptyEntries() {
        return EmptySet.INSTANCE;
    }

    public Set<Object> getEmptyKeys() {
        return EmptySet.INSTANCE;
    }

    public Collection getEmptyValues() {
        return EmptyList.INSTANCE;
    }

    public Void getValueOrNull(Object obj) {
        return null;
    }

    /**
     * Zero matches the Map hash contract for an empty map, whose hash is the sum of its entries'
     * hashes, so it agrees with equals below.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public String toString() {
        return "{}";
    }

    /**
     * Deserialization hands back the shared INSTANCE, so a map read from a stream is still the
     * same object as EmptyMap.INSTANCE.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    /**
     * Only a Void argument reaches the typed overload, which also returns false, so the answer is
     * false for every value.
     */
    @Override
    public final boolean containsValue(Object obj) {
        if (obj instanceof Void) {
            return containsValue((Void) obj);
        }
        return false;
    }

    @Override
    public final Set<Map.Entry> entrySet() {
        return getEmptyEntries();
    }

    /**
     * Equal to any empty Map, for example a new HashMap, not just to another EmptyMap.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof Map) && ((Map) obj).isEmpty();
    }

    @Override
    public final Object get(Object obj) {
        return getValueOrNull(obj);
    }

    @Override
    public final Set<Object> keySet() {
        return getEmptyKeys();
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Collection values() {
        return getEmptyValues();
    }

    public int getSize() {
        return 0;
    }
}
