package unnamed;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

public class FileModel extends SimpleResource<File> {
    public FileModel(File file) {
        super(file);
    }
}
