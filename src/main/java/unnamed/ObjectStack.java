/*
 * Growable array-backed stack that also allows inserting at a position and removing ranges; size
 * marks the top, and slots at or above it hold stale entries.
 */
package unnamed;

public final class ObjectStack<T> {
    /**
     * Starts with 32 slots and doubles whenever a push or insert finds it full; removed slots are
     * not cleared, so they keep their references.
     */
    public Object[] elements = new Object[32];
    public int size;

    public ObjectStack() {
        this.size = 0;
    }

    public int discard(int startIndex) {
        return removeRange(startIndex, this.size);
    }

    /**
     * Removes positions [startIndex, endIndex) by shifting the tail down: with size 10,
     * removeRange(2, 5) moves elements 5..9 to 2..6 and leaves size 7. An endIndex at or past size
     * just truncates to startIndex, and the return value is endIndex minus startIndex even if
     * fewer elements existed.
     */
    public int removeRange(int startIndex, int endIndex) {
        if (endIndex < this.size) {
            for (int i = endIndex; i < this.size; i++) {
                this.elements[i - (endIndex - startIndex)] = this.elements[i];
            }
            this.size -= (endIndex - startIndex);
        } else {
            this.size = startIndex;
        }
        if (this.size < 0) {
            this.size = 0;
        }
        return endIndex - startIndex;
    }

    public void pop() {
        this.size--;
    }

    public final void ensureCapacity() {
        if (this.size == this.elements.length) {
            Object[] grown = new Object[this.size * 2];
            System.arraycopy(this.elements, 0, grown, 0, this.size);
            this.elements = grown;
        }
    }

    public void popIfEquals(T item) {
        // Compares by reference, so an equal but distinct object does not pop.
        if ((this.size > 0) && (this.elements[(this.size - 1)] == item)) {
            this.size -= 1;
        }
    }

    public T get(int index) {
        return (T) this.elements[index];
    }

    public T peek() {
        return (T) this.elements[(this.size - 1)];
    }

    public void push(T item) {
        ensureCapacity();
        this.elements[(this.size++)] = item;
    }

    public void insert(int index, T item) {
        if (index < 0) {
            index = 0;
        }
        ensureCapacity();
        // Shifts from the top down so no element is overwritten before it moves; a negative index
        // was already clamped to 0.
        for (int i = this.size - 1; i >= index; i--) {
            this.elements[(i + 1)] = this.elements[i];
        }
        this.elements[index] = item;
        this.size += 1;
    }

    public int getSize() {
        return this.size;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < this.size; i++) {
            builder.append(this.elements[i]);
            builder.append('>');
        }
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
        }
        return builder.toString();
    }


}
