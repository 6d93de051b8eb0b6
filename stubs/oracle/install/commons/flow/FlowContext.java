// Stand-in: installer framework flow beans.
package oracle.install.commons.flow;

import java.util.*;

public class FlowContext {

	private final Map<Class<?>, Object> beans = new HashMap<Class<?>, Object>();

	public FlowContext(List<Object> beans) {
		for (Object bean : beans) {
			this.beans.put(bean.getClass(), bean);
		}
	}

	public Object getBean(Class<?> type) { return beans.get(type); }
}
