// Stand-in: installer framework file operations.
package oracle.install.commons.system.filemgmt;

import java.io.*;
import java.nio.file.*;

public class FileSystem {

	public static boolean copy(File file, File dir) {
		dir.mkdirs();
		try {
			Files.copy(file.toPath(), new File(dir, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}
