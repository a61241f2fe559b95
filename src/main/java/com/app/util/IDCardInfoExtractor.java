/*
 * Parses an identity number once, in the constructor, into a province, a gender, birth date parts
 * and an age, which the getters then return. IdCardValidator checks the format and converts
 * 15-digit numbers to 18 digits. The code then reads fixed positions of the 18-character form: the
 * first two characters select a region name from provinceNames, the character at index 16 sets
 * gender by its parity, and indexes 6 to 13 hold the birth date. valid becomes true only after
 * every step succeeds.
 */
package com.app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class IDCardInfoExtractor {
    private String address;
    private int age;
    private Date birthDate;
    private int birthDay;
    private int birthMonth;
    private int birthYear;
    private String gender;
    private String idNumber;
    private String province;
    private boolean valid;
    /**
     * Keys are two-character prefixes of the number; a prefix missing from the map leaves province
     * null without failing.
     */
    private Map<String, String> provinceNames = new HashMap<String, String>() {
        {
            put("11", "北京");
            put("12", "天津");
            put("13", "河北");
            put("14", "山西");
            put("15", "内蒙古");
            put("21", "辽宁");
            put("22", "吉林");
            put("23", "黑龙江");
            put("31", "上海");
            put("32", "江苏");
            put("33", "浙江");
            put("34", "安徽");
            put("35", "福建");
            put("36", "江西");
            put("37", "山东");
            put("41", "河南");
            put("42", "湖北");
            put("43", "湖南");
            put("44", "广东");
            put("45", "广西");
            put("46", "海南");
            put("50", "重庆");
            put("51", "四川");
            put("52", "贵州");
            put("53", "云南");
            put("54", "西藏");
            put("61", "陕西");
            put("62", "甘肃");
            put("63", "青海");
            put("64", "宁夏");
            put("65", "新疆");
            put("71", "台湾");
            put("81", "香港");
            put("82", "澳门");
            put("91", "国外");
        }
    };
    private IdCardValidator validator = null;

    public boolean isValid() {
        return this.valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public IDCardInfoExtractor(String idNumber) {
        try {
            this.validator = new IdCardValidator();
            // A rejected number skips all parsing, so valid stays false and the fields stay at
            // their defaults.
            if (this.validator.isValidIdNumber(idNumber)) {
                if (idNumber.length() == 15) {
                    idNumber = this.validator.convertTo18Digits(idNumber);
                }
                this.idNumber = idNumber;
                String provinceKey = idNumber.substring(0, 2);
                for (String key : this.provinceNames.keySet()) {
                    if (key.equals(provinceKey)) {
                        this.province = this.provinceNames.get(key);
                        break;
                    }
                }
                // parseInt throws for a non-digit at index 16; the catch below then leaves valid
                // false, with only idNumber and province set.
                int sexKey = Integer.parseInt(idNumber.substring(16, 17));
                if (sexKey % 2 != 0) {
                    this.gender = "男";
                } else {
                    this.gender = "女";
                }
                String birthdayValue = idNumber.substring(6, 14);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                this.birthDate = sdf.parse(birthdayValue);
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(this.birthDate);
                // MONTH is zero-based, hence the +1.
                this.birthYear = calendar.get(Calendar.YEAR);
                this.birthMonth = calendar.get(Calendar.MONTH) + 1;
                this.birthDay = calendar.get(Calendar.DAY_OF_MONTH);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
                String nowDate = simpleDateFormat.format(new Date());
                // Age is only the difference between the current year and the birth year, so
                // someone whose birthday is still ahead this year counts one year older.
                this.age = Integer.parseInt(nowDate) - this.birthYear;
                this.valid = true;
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so the caller must check isValid instead of
            // expecting an exception.
            LogUtil.logMessage("sex4");
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "省份：" + this.province + ",性别：" + this.gender + ",出生日期：" + this.birthDate;
    }

    public String getAddress() {
        return this.address;
    }

    public String getProvince() {
        return this.province;
    }

    public String getGender() {
        return this.gender;
    }

    public Date getBirthDate() {
        return this.birthDate;
    }

    public int getBirthYear() {
        return this.birthYear;
    }

    public int getBirthMonth() {
        return this.birthMonth;
    }

    public int getBirthDay() {
        return this.birthDay;
    }

    public String getIdNumber() {
        return this.idNumber;
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
