// Stand-in: installer framework file log handler.
package oracle.install.commons.base.logging;

import java.io.*;
import java.util.logging.*;

public class BasicLogHandler extends StreamHandler {

	public BasicLogHandler(String fileName, Formatter formatter) throws IOException {
		new File(fileName).getAbsoluteFile().getParentFile().mkdirs();
		setOutputStream(new FileOutputStream(fileName, true));
		setFormatter(formatter);
	}

	@Override
	public synchronized void publish(LogRecord record) {
		super.publish(record);
		flush();
	}
}
