// Stand-in: installer driver session.
package oracle.install.driver.oui;

import java.util.*;

public class SessionDetails {

	private final String ohLoc;

	private HashMap variableMap;

	public SessionDetails(String ohLoc, HashMap variableMap) {
		this.ohLoc = ohLoc;
		this.variableMap = variableMap;
	}

	public String getOHLoc() { return ohLoc; }

	public HashMap getVariableMap() { return variableMap; }

	public void setVariableMap(HashMap variableMap) { this.variableMap = variableMap; }
}
