/*
 * Holds where the central inventory lives, which group owns it and whether the primary group is
 * used instead; the test expects that last flag to be set when the inventory pointer file does not
 * exist.
 */
package oracle.install.ivw.crs.bean;

/**
 * The central inventory that the home belongs to.
 */
public class CentralInventory {

	private String inventoryLocation, groupOwnership;

	private boolean usePrimaryGroup;

	public String getInventoryLocation() { return inventoryLocation; }

	public void setInventoryLocation(String inventoryLocation) { this.inventoryLocation = inventoryLocation; }

	public String getGroupOwnership() { return groupOwnership; }

	public void setGroupOwnership(String groupOwnership) { this.groupOwnership = groupOwnership; }

	public boolean isUsePrimaryGroup() { return usePrimaryGroup; }

	public void setUsePrimaryGroup(boolean usePrimaryGroup) { this.usePrimaryGroup = usePrimaryGroup; }
}
