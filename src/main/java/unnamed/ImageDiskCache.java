package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * An interface for a disk cache.用于磁盘缓存
 */
public interface ImageDiskCache {

  /**
   * Returns the cached file for the given key. 返回 key 对应的文件
   *
   * @param key The unique key for the item in the cache.
   */
  File getFile(String key);

  /**
   * Inserts the given data into the cache for the given key. 将 key 对应的文件写入缓存
   *
   * @param key The unique key for the item in the cache.
   * @param in The data to write to the cache.
   */
  boolean putStream(String key, InputStream in, StreamUtils.StreamWriter writer) throws IOException;


  /**
   * Inserts the given data into the cache for the given key. 将 key 对应的图片写入缓存
   *
   * @param key The unique key for the item in the cache.
   * @param bitmap The bitmap to write data to the cache.
   */
  boolean putBitmap(String key, Bitmap bitmap) throws IOException;

  /**
   * Clears the cache. 清除缓存
   */
  void clear();
}
