package unnamed;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.signature.ObjectKey;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A {@link ModelLoader} for {@code byte[]}s.
 *
 * @param <Data> The type of data that the loader will provide (ie {@link InputStream}s or {@link
 *               java.nio.ByteBuffer}s.
 */
public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
  public final ByteArrayDecoder<Data> decoder;

  /**
   * Factory for producing {@link ByteBuffer} ModelLoaders for {@code byte[]}s.
   */
  public static class ByteArrayBufferFactory implements ModelFactory<byte[], ByteBuffer> {
    @Override
    @NonNull
    public ModelLoader<byte[], ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new ByteArrayLoader<>(
          new ByteArrayDecoder<ByteBuffer>() {
            @Override
            public Class<ByteBuffer> getDataClass() {
              return ByteBuffer.class;
            }

            @Override
            public ByteBuffer convert(byte[] model) {
              return ByteBuffer.wrap(model);
            }
          });
    }
  }

  /**
   * Factory for producing {@link java.io.InputStream} ModelLoaders for {@code byte[]}s.
   */
  public static class ByteArrayStreamFactory implements ModelFactory<byte[], InputStream> {
    @Override
    @NonNull
    public ModelLoader<byte[], InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new ByteArrayLoader<>(
          new ByteArrayDecoder<InputStream>() {
            @Override
            public Class<InputStream> getDataClass() {
              return InputStream.class;
            }

            @Override
            public InputStream convert(byte[] model) {
              return new ByteArrayInputStream(model);
            }
          });
    }
  }

  /**
   * Interface for decoding byte arrays into particular types of data.
   *
   * @param <Data> The type of data that will be decoded.
   */
  public interface ByteArrayDecoder<Data> {
    /**
     * Returns the class of data output by this decoder.
     */
    Class<Data> getDataClass();

    /**
     * Converts data contained in the given byte array into the appropriate output type.
     */
    Data convert(byte[] model);
  }

  public ByteArrayLoader(ByteArrayDecoder<Data> decoder) {
    this.decoder = decoder;
  }

  @Override
  public LoadData<Data> buildLoadData(
      @NonNull byte[] model, int width, int height, @NonNull Options options) {
    return new LoadData<>(new ObjectKey(model), new ByteArrayFetcher<>(model, decoder));
  }

  @Override
  public boolean handles(@NonNull byte[] model) {
    return true;
  }

  /**
   * A DataFetcher that decodes bytes using the provided decoder.
   */
  public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
    public final byte[] data;
    public final ByteArrayDecoder<Data> decoder;

    public ByteArrayFetcher(byte[] data, ByteArrayDecoder<Data> decoder) {
      this.data = data;
      this.decoder = decoder;
    }

    @NonNull
    @Override
    public Class<Data> getDataClass() {
      return decoder.getDataClass();
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
      Data result = decoder.convert(data);
      callback.onDataReady(result);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }
}
