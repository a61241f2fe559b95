/*
 * Builds a random code with SecureRandom, from digits only or from digits plus lowercase letters,
 * and keeps regenerating until the code contains at least two digits.
 */
package com.app.util;

import java.security.SecureRandom;

/**
 * @param useNumbers {Boolean} 只用数字
 * @param codeLength {Number} 验证码的长度
 * @returns {String} 生成的验证码，校验是否至少包含2个数字
 */
public class RandomCodeGenerator {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generateRandomCode(boolean useNumbers, int codeLength) {
        String code, selectChar;
        int charsLen, index;
        boolean flag;
        boolean numFlag;

        do {
            if (useNumbers) {
                selectChar = "1234567890";
            } else {
                selectChar = "1234567890abcdefghijkmnpqrstuvwxyz";
            }

            charsLen = selectChar.length();
            numFlag = false;
            code = "";

            for (int i = 0; i < codeLength; i++) {
                // nextInt(charsLen) picks uniformly from the 10 digits or from the 34-character
                // mixed set.
                index = RANDOM.nextInt(charsLen);

                char c = selectChar.charAt(index);
                if (c >= '0' && c <= '9') {
                    numFlag = true;
                }
                code += selectChar.charAt(index);
            }

            if (numFlag) {
                int numCount = 0;

                for (int i = 0; i < code.length(); i++) {
                    if (code.charAt(i) >= '0' && code.charAt(i) <= '9') {
                        numCount++;
                    }
                }

                // A code with fewer than two digits, such as a3bc, is discarded and the loop runs
                // again; codeLength must therefore be at least 2 for the loop to end.
                flag = numCount < 2;
            } else {
                // no digit at all: generate again
                flag = true;
            }

        } while (flag);

        return code;
    }

    public static void printSample(String[] args) {
        // With digits only, every character counts, so any length of 2 or more passes on the first
        // try.
        System.out.println(generateRandomCode(true, 6));
    }

}
