// Stand-in: installer framework exception manager.
package oracle.install.commons.util.exception;

import java.util.*;
import java.util.logging.*;

public class ExceptionManager {

	private static final ExceptionManager instance = new ExceptionManager();

	private final Map<Class<?>, ExceptionHandler> handlers = new HashMap<Class<?>, ExceptionHandler>();

	public static ExceptionManager getInstance() { return instance; }

	public static void handle(Throwable e) { instance.handleException(e); }

	public void addExceptionHandler(Class<?> type, ExceptionHandler handler) { handlers.put(type, handler); }

	public void handleException(Throwable e) {
		for (Class<?> c = e.getClass(); c != null; c = c.getSuperclass()) {
			if (handlers.containsKey(c)) {
				handlers.get(c).handleException(e);
				return;
			}
		}
		Logger.getLogger(getClass().getName()).log(Level.SEVERE, e.toString(), e);
	}
}
