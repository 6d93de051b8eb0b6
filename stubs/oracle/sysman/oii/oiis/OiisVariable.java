// Stand-in: inventory library install variable.
package oracle.sysman.oii.oiis;

public class OiisVariable {

	private final String value;

	public OiisVariable(String value) {
		this.value = value;
	}

	public String getValue() { return value; }
}
