/*
 * Keeps the single account record, holding token type, token and profile fields, as Gson JSON
 * encrypted with AesCipher and prefixed with a marker, in app-private SharedPreferences. init must
 * be called with a Context first; until then reads return null and writes do nothing.
 */
package com.syvatix.buyapp.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.syvatix.buyapp.model.orm.AccountInfoRecord;

import unnamed.AesCipher;

public class AccountProvider {
    private static String TAG = "AccountProvider";
    private static AccountProvider mInstance = null;
    /**
     * Marks a stored value as encrypted; values without it are read as plain JSON.
     */
    private static final String EncryptedString = "ENCRYPTED:";
    private Context mContext;

    private AccountProvider() {
    }

    public static AccountProvider getInstance() {
        if (mInstance == null)
            mInstance = new AccountProvider();

        return mInstance;
    }

    /**
     * Callers check mContext before reaching here. Any encryption or write error is printed and
     * the old value stays; apply writes to disk in the background.
     */
    private void saveSharedPreferencesAccountInfo(AccountInfoRecord accountInfoRecord) {
        try {
            String info = EncryptedString + AesCipher.encrypt(new Gson().toJson(accountInfoRecord));

            SharedPreferences sharedPreferences = mContext.getSharedPreferences("PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("PREFERENCE_KEY_ACCOUNT_INFO", info);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public AccountInfoRecord getAccountInfo() {
        AccountInfoRecord accountInfoRecord = null;
        if (mContext == null) {
            return accountInfoRecord;
        }

        try {
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("PREFERENCE_NAME_SYVATIX", Context.MODE_PRIVATE);
            String encryptedRecord = sharedPreferences.getString("PREFERENCE_KEY_ACCOUNT_INFO", "");
            // When nothing is stored, the empty default also takes the plain branch and parses to
            // null.
            if (encryptedRecord.startsWith(EncryptedString)) {
                encryptedRecord = encryptedRecord.substring(EncryptedString.length());
                encryptedRecord = AesCipher.decrypt(encryptedRecord);
            } else {
                // Legacy plain record: store it encrypted
                saveAccountInfo(encryptedRecord);
            }
            // Any failure in decrypting or parsing lands in the catch, and null is returned as if
            // nothing were stored.
            accountInfoRecord = new Gson().fromJson(encryptedRecord, AccountInfoRecord.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return accountInfoRecord;
    }

    public void init(Context applicationContext) {
        mContext = applicationContext;
    }

    /**
     * True only for a stored type-1 token that is not empty; an anonymous type-0 token counts as
     * logged out.
     */
    public boolean isLogin() {
        AccountInfoRecord accountInfoRecord = getAccountInfo();
        // Token type 1: member
        if ((accountInfoRecord != null) && (!TextUtils.isEmpty(accountInfoRecord.memberToken)) && (accountInfoRecord.tokenType == 1)) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the whole record, so any stored name, mail, mobile and photo become null and gender
     * becomes 0.
     */
    public void saveAccountInfo(int tokenType, String memberToken) {
        saveAccountInfo(tokenType, memberToken, null, null, null, null, null, 0L);
    }

    public void saveAccountInfo(int tokenType, String memberToken, String firstName, String lastName, String eMail, String mobile, String photoUrl, Long gender) {
        if (mContext == null) {
            return;
        }

        AccountInfoRecord updatedAccountInfoRecord = new AccountInfoRecord(tokenType, memberToken, firstName, lastName, eMail, mobile, photoUrl, gender);
        saveSharedPreferencesAccountInfo(updatedAccountInfoRecord);
    }

    /**
     * Parses plain JSON and stores it again in encrypted form; getAccountInfo calls it for values
     * without the marker.
     */
    private void saveAccountInfo(String encryptedAccountInfo) {
        AccountInfoRecord accountInfoRecord = new Gson().fromJson(encryptedAccountInfo, AccountInfoRecord.class);
        saveSharedPreferencesAccountInfo(accountInfoRecord);
    }
}
