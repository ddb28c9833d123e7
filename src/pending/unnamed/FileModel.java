package unnamed;

import java.io.File;

public class FileModel extends ModelBase<File> {
    public FileModel(File file) {
        super(file);
    }
}
