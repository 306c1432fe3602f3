package app.data.api;

import java.io.IOException;

/**
 * Contract for synchronous create, rename and delete of a file by name. Each of these may throw
 * IOException.
 */
public interface FileWriter {
    void createFile(String filename) throws IOException;

    void renameFile(String filename) throws IOException;

    void deleteFile(String filename) throws IOException;
}
