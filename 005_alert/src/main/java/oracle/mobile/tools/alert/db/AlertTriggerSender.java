/*
 * Holds one sender record (id, name, address, address type and description), filled once by the
 * constructor; blank or null strings keep "" and an id of zero or less keeps 0.
 */
package oracle.mobile.tools.alert.db;

/**
 *  Trigger Sender
 */
public class AlertTriggerSender {
	private int senderID = 0;
	private String senderName = "";
	private String senderAddress = "";
	private String senderAddressType = "";
	private String senderDescription = "";
	
	public AlertTriggerSender(int senderId, String sender, String address, String addressType, String description) {
		if(senderId > 0)
			this.senderID = senderId;
		if(sender != null && !sender.trim().equals(""))
			this.senderName = sender;
		if(address != null && !address.trim().equals(""))
			this.senderAddress = address;
		// The address type is stored lower-cased, e.g. "EMAIL" becomes "email", so getters return
		// one case whatever the input.
		if(addressType != null && !addressType.trim().equals(""))
			this.senderAddressType = addressType.toLowerCase();
		if(description != null && !description.trim().equals(""))
			this.senderDescription = description;
	}

	/**
	 * Get-Methods
	 */
	public int getSenderID() {
		return this.senderID;
	}
	
	public String getSenderName() {
		return this.senderName;
	}

	public String getSenderAddress() {
		return this.senderAddress;
	}	

	public String getSenderAddressType() {
		return this.senderAddressType;
	}
	
	public String getSenderDescription() {
		return this.senderDescription;
	}
	
	/**
	 * @return toString()
	 */
	public String toString() {
		// Joins name and address with a hyphen, e.g. "Ops-12345".
		return this.senderName + "-" + this.senderAddress;	
	}
}
