// Stand-in: installer ASM groups.
package oracle.install.asm.bean;

public class ASMSettings {

	private String sysasmOSGroup, dbaGroupNameUsed, operGroupNameUsed;

	public String getSysasmOSGroup() { return sysasmOSGroup; }

	public void setSysasmOSGroup(String sysasmOSGroup) { this.sysasmOSGroup = sysasmOSGroup; }

	public String getDbaGroupNameUsed() { return dbaGroupNameUsed; }

	public void setDbaGroupNameUsed(String dbaGroupNameUsed) { this.dbaGroupNameUsed = dbaGroupNameUsed; }

	public String getOperGroupNameUsed() { return operGroupNameUsed; }

	public void setOperGroupNameUsed(String operGroupNameUsed) { this.operGroupNameUsed = operGroupNameUsed; }
}
