// Stand-in: installer framework driver event.
package oracle.install.commons.base.driver.common;

import java.util.*;

import oracle.install.commons.util.progress.*;

public class SetupDriverEvent extends EventObject {

	private final Status status;

	public SetupDriverEvent(Object source, Status status) {
		super(source);
		this.status = status;
	}

	public Status getStatus() { return status; }
}
