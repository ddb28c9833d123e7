package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;
import androidx.core.util.Pools.Pool;

import java.util.ArrayList;
import java.util.List;

/** Factory methods for various pool implementations. */
public final class PoolFactory {


  @NonNull
  public static <T extends Poolable> Pool<T> wrapPool(@NonNull Pool<T> pool, @NonNull Factory<T> factory) {
    return wrapPoolWithReset(pool, factory, PoolFactory.<T>noOpResetterInstance());
  }

  @NonNull
  public static <T> Pool<T> wrapPoolWithReset(@NonNull Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
    return new FactoryPool<T>(pool, factory, resetter);
  }

  /**
   * Creates a new pool that can maintain up to the given number of instances using a {@link
   * Pools.SynchronizedPool} and that uses the given factory to produce instances of
   * the desired type and the Poolable interface to mark instances as in or out of the pool.
   *
   * @param size The size of the pool.
   * @param factory The factory to use to produce new instances.
   * @param <T> The type of object the pool will contain.
   */
  @NonNull
  public static <T extends Poolable> Pool<T> createSynchronizedPool(
          int size, @NonNull Factory<T> factory) {
    Pool<T> pool = new Pools.SynchronizedPool<>(size);
    return wrapPool(pool, factory);
  }

  /**
   * Creates a new pool that will maintain up to 20 instances using a {@link Pools.SynchronizedPool}
   * that will call {@link java.util.List#clear()} on the List before making it available for use again.
   *
   * @param <T> The type of object the pool will contain.
   */
  @NonNull
  public static <T> Pool<List<T>> createDefaultListPool() {
    return createListPool(20);
  }

  @NonNull
  public static <T> Pool<List<T>> createListPool(int size) {
    return wrapPoolWithReset(new Pools.SynchronizedPool<List<T>>(size),
            new Factory<List<T>>() {
              @Override
              @NonNull
              public List<T> create() {
                return new ArrayList<>();
              }
            },
            new Resetter<List<T>>() {
              @Override
              public void reset(@NonNull List<T> object) {
                object.clear();
              }
            });
  }

    public static final class FactoryPool<T> implements Pool<T> {
    public final Pool<T> pool;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public FactoryPool(@NonNull Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();

        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }

      if (result instanceof Poolable) {
        ((Poolable) result)
            .getStateHolder()
            .setInPool(false);
      }
      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      if (instance instanceof Poolable) {
        ((Poolable) instance)
            .getStateHolder()
            .setInPool(true);
      }
      resetter.reset(instance);

      return pool.release(instance);
    }
  }

  public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
    @Override
    public void reset(@NonNull Object object) {
      // Do nothing.
    }
  };

  @SuppressWarnings("unchecked")
  @NonNull
  public static <T> Resetter<T> noOpResetterInstance() {
    return (Resetter<T>) NO_OP_RESETTER;
  }

  /** Resets stateful objects to a clean state before they're made available to be re-used.重置对象状态 */
  public interface Resetter<T> {
    void reset(@NonNull T object);
  }

  /** Creates new instances of classes for use in pools.创建对象 */
  public interface Factory<T> {
    T create();
  }

  /** Interface for classes whose implementation relies on pool state. */
  public interface Poolable {
    @NonNull
    StateHolder getStateHolder();
  }
}
