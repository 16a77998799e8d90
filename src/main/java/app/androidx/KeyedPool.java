/*
 * Keeps factory-made items keyed by the id from task.c(): an item goes into the primary slot while
 * that slot is empty, otherwise into a SparseArray. getOrObtain looks an item up without removing
 * it and creates one only when r() reports true, while take removes the stored item or hands back
 * a fresh one that is not stored. The enabled flag behind r() is set through v and x.
 */
package app.androidx;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.androidx.qh0;
import app.androidx.tj0;
import app.androidx.zg0;

public class KeyedPool<T extends KeyedPool.PoolItem> implements tj0 {

  public interface PoolFactory<T extends PoolItem> {
    T create(int id);
  }

  public interface PoolItem {
    int getId();
    void bind(@NonNull qh0 taskResender);
  }

  public final PoolFactory<T> factory;

  public volatile T primary;
  public final SparseArray<T> pool = new SparseArray<>();

  public KeyedPool(PoolFactory<T> factory) {
    this.factory = factory;
  }

  @NonNull
  public T obtain(@NonNull zg0 task, @Nullable qh0 taskResender) {
    // The factory runs outside the lock, and a later item with the same id replaces the earlier
    // one in the array.
    T item = factory.create(task.c());

    synchronized(this) {
      // if we don't have a primary, set it now
      if ( null == primary ) {
        primary = item;
      } else {
        pool.put(task.c(), item);
      }

      if ( null != taskResender )
        item.bind(taskResender);

      return item;
    }
  }

  @Nullable
  public T getOrObtain(@NonNull zg0 task, @Nullable qh0 taskResender) {
    final int id = task.c();
    T config;

    synchronized(this) {
      if ( null != primary && primary.getId() == id )
        config = primary;
      else
        config = null;
    }

    if (null == config)
      config = pool.get(id);

    // create a new item when none exists and auto-creation is enabled
    if ( null == config && r() )
      config = obtain( task, taskResender );

    return config;
  }

  @NonNull
  public T take(@NonNull zg0 task, @Nullable qh0 taskResender) {
    T item;
    final int id = task.c();

    synchronized(this) {
      if ( null != primary && primary.getId() == id ) {
        item = primary;
        primary = null;
      } else {
        item = pool.get(id);
        pool.remove(id);
      }
    }

    // With no stored match, a new item is made and bound but not kept.
    if ( null == item ) {
      item = factory.create(id);

      if ( null != taskResender ) {
        item.bind(taskResender);
      }
    }

    return item;
  }

  public Boolean enabled;

  @Override
  public boolean r() {
    return enabled != null && enabled;
  }

  @Override
  public void v ( boolean enabled ) {
    // v takes effect only while the flag is unset; x always overwrites, so once either has set it,
    // v changes nothing.
    if ( null == this.enabled ) {
      this.enabled = enabled;
    }
  }

  @Override
  public void x(boolean enabled) {
    this.enabled = enabled;
  }
}
