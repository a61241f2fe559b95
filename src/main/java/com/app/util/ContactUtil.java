/*
 * Places or prepares phone calls and adds or removes contacts through the Contacts provider. dial
 * and call start activities from a URI built from the number. deleteContact removes raw contacts
 * and their data rows by display name. addContactIfAbsent looks the number up through the phone
 * filter URI and calls insertContact only when no entry with a phone number matches. insertContact
 * first creates an empty raw contact to get its id, then attaches name and phone data rows to it.
 */
package com.app.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

public class ContactUtil {

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
     */
    public static void dial(Context context,String number) {
        //用intent启动拨打电话
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse(""+number));
        context.startActivity(dialIntent);
    }

    /**
     * ACTION_CALL places the call directly and needs the CALL_PHONE permission at runtime; the
     * annotation only silences the lint check.
     */
    @SuppressLint("MissingPermission")
    public static void call(Context context,String number) {
        //用intent启动拨打电话
        Intent dialIntent = new Intent(Intent.ACTION_CALL);
        dialIntent.setData(Uri.parse(""+number));
        dialIntent.putExtra("name",  "");
        context.startActivity(dialIntent);
    }

    public static void deleteContact(Context context,String name) {
        Uri uri = ContactsContract.RawContacts.CONTENT_URI;
        ContentResolver resolver =  context.getContentResolver();
        Cursor cursor = resolver.query(uri, new String[]{""},
                ContactsContract.PhoneLookup.DISPLAY_NAME+"=?",  new String[]{name}, null);
        // Every raw contact with that name is deleted, but only the first match's id is used to
        // remove data rows.
        if(cursor.moveToFirst()) {
            int id = cursor.getInt(0);
            //根据名称删除raw_contacts中的联系人

            resolver.delete(uri, ContactsContract.PhoneLookup.DISPLAY_NAME+"=?",new String[]{name});
            //再根据ID删除data表中的对应数据

            uri = ContactsContract.Data.CONTENT_URI;
            resolver.delete(uri, "raw_contact_id=?", new String[]{id+""});
        }

    }


    /**
     * An empty name falls back to the number, so the contact is never stored without a name.
     */
    private static void insertContact(Context context,String name, String number) {
        String contactName = name;
        if (TextUtils.isEmpty(contactName)) {
            contactName = number;
        }

        ContentValues values = new ContentValues();
        //首先向RawContacts.CONTENT_URI执行一个空值插入
        //目的是获取系统返回的rawContactId
        Uri rawContactUri = context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI,values);
        // The new raw contact's id links the data rows inserted below; without the empty insert
        // there is no id to link them to.
        long rawContactId = ContentUris.parseId(rawContactUri);
        values.clear();

        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/name");
        // For a name row, data2 is the given-name column.
        values.put("data2", contactName);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        values.clear();

        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/phone_v2");
        values.put("data1", number);
        // 2 is the Phone.TYPE_MOBILE type value.
        values.put("data2", 2);//手机
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
    }

    public static void addContactIfAbsent(Context context, String name, String number) {
        Uri contactUri= Uri.parse("content://com.android.contacts/data/phones/filter/"+number);
        Cursor cursor = context.getContentResolver().query(contactUri,
                new String[] {
                        ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER
                },
                null, null, null);

        // Inserts when nothing matches, or when the first match reports an empty or "0"
        // HAS_PHONE_NUMBER; otherwise the contact is treated as present.
        if (cursor.getCount()>0) {
            //存在联系人
            if (cursor.moveToFirst()) {
                String value = cursor.getString(0);
                if (TextUtils.isEmpty(value)) {
                    insertContact(context,name, number);
                }
                else if ("0".equals(value)) {
                    insertContact(context,name, number);
                }
            }

        }
        else {
            insertContact(context,name, number);
        }

        cursor.close();
    }
}
