/*
 * Holds one account's token type, member token, name, contact details, photo URL and gender in
 * public mutable fields. It has an empty constructor and a constructor that fills every field in
 * declaration order.
 */
package com.syvatix.buyapp.model.orm;

public class AccountInfoRecord {
	public int tokenType;
	public String memberToken;
	public String firstName;
	public String lastName;
	public String mobile;
	public String eMail;
	public String photoUrl;
	/**
	 * Boxed Long rather than long, so gender can be null when it is unknown. It is the only boxed
	 * field.
	 */
	public Long gender;

	public AccountInfoRecord() {
	}

	public AccountInfoRecord(int tokenType, String memberToken,
							 String firstName, String lastName, String mobile,
							 String eMail, String photoUrl, Long gender) {
		this.tokenType = tokenType;
		this.memberToken = memberToken;
		this.firstName = firstName;
		this.lastName = lastName;
		this.mobile = mobile;
		this.eMail = eMail;
		this.photoUrl = photoUrl;
		this.gender = gender;
	}
}
