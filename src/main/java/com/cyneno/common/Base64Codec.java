package com.cyneno.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 
 * 用于实现Base64编码转换
 */
public class Base64Codec {
    // map with all legal BASE64 characters
    private final static char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();
    // encode a String
    public static String encode(byte[] octetString) {
        int bit24, bit18, bit12, bit6, i;
        int bytesLeft = octetString.length;
        // Output is about 4 characters per 3 bytes, so this is only an initial capacity and the
        // buffer grows as needed.
        StringBuffer out = new StringBuffer(bytesLeft * 3 / 2);
        // calculate all except the last 1-2 bytes
        int threeByteBound = bytesLeft - 3;
        int charsSinceBreak = 0;
        // Handles whole 3-byte groups only; for 5 bytes the bound is 2, one group runs and i ends
        // at 3, leaving two bytes for the tail below.
        for (i = 0;  i <=  threeByteBound;) {
            // combine next three bytes into lower 24 bits of result
            bit24 = (octetString[i++] & 0xff) << 16;
            bit24 |= (octetString[i++] & 0xff) << 8;
            bit24 |= (octetString[i++] & 0xff);
            // take 4 times 6 bits from 24 Bit input data
            bit18 = (bit24 >> 18) & 0x3f;
            bit12 = (bit24 >> 12) & 0x3f;
            bit6 = (bit24 >> 6) & 0x3f;
            bit24 &= 0x3f;
            // add 4 BASE64 bytes of output
            out.append(ALPHABET[bit18]);
            out.append(ALPHABET[bit12]);
            out.append(ALPHABET[bit6]);
            out.append(ALPHABET[bit24]);
            charsSinceBreak += 4;
            // output a space after every 60 characters
            if (charsSinceBreak >= 60) {
                // Encoded strings longer than 60 characters therefore contain spaces; decodeTo
                // skips them because they fall at group boundaries.
                out.append(" ");
                charsSinceBreak = 0;
            }
        }
        // Two trailing bytes give three characters and one '=', one byte gives two characters and
        // "=="; empty input yields an empty string.
        if (i == bytesLeft - 2) {
            // two bytes left
            bit24 = (octetString[i] & 0xff) << 16;
            i++;
            bit24 |= ((octetString[i]) & 0xff) << 8;
            // take 3 times 6 bits from 24 Bit input data
            bit18 = (bit24 >> 18) & 0x3f;
            bit12 = (bit24 >> 12) & 0x3f;
            bit6 = (bit24 >> 6) & 0x3f;
            // add 3 BASE64 bytes of output
            out.append(ALPHABET[bit18]);
            out.append(ALPHABET[bit12]);
            out.append(ALPHABET[bit6]);
            out.append("=");
        } else if (i == bytesLeft - 1) {
            // one byte left
            bit24 = (octetString[i] & 0xff) << 16;
            // take 2 times 6 bits from 24 Bit input data
            bit18 = (bit24 >> 18) & 0x3f;
            bit12 = (bit24 >> 12) & 0x3f;
            // add 2 BASE64 bytes of output
            out.append(ALPHABET[bit18]);
            out.append(ALPHABET[bit12]);
            out.append("==");
        }
        return out.toString();
    }

    // returns the 6-bit value a character represents
    private static int decodeSextet(char c) {
        int v = -1;
        if ((c >= 'A') && (c <= 'Z'))
            v = c - 'A';
        else if ((c >= 'a') && (c <= 'z'))
            v = c - 'a' + 26;
        else if ((c >= '0') && (c <= '9'))
            v = c - '0' + 26 + 26;
        else {
            switch (c) {
                case '+' :
                    v = 62;
                    break;
                case '/' :
                    v = 63;
                    break;
                case '=' :
                    // '=' counts as zero so a padded group still combines; decodeTo stops writing
                    // at the padding.
                    v = 0;
                    break;
                default :
                    // Any other character, such as '-' or '_', aborts decoding with an exception.
                    throw new RuntimeException("unexpected code: " + c);
            }
        }
        return v;
    }

    // decode a String
    public static byte[] decode(String encoded) {
        // the result is at most as long as encoded
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            decodeTo(encoded, out);
        } catch (IOException e) {
            // shouldn't occur here
            throw new RuntimeException();
        }
        byte[] bs = out.toByteArray();
        try {
            out.close();
        } catch (IOException e) {
            System.err.println("Error while decoding BASE64: " + e.toString());
        }
        return bs;
    }

    // decode a String into the given stream
    private static void decodeTo(String encoded, OutputStream out)
            throws IOException {
        int i = 0;
        int len = encoded.length();
        // Each pass reads four characters from i, so the non-whitespace input is expected in whole
        // groups of four.
        while (true) {
            // skip whitespace and control characters
            while ((i < len) && (encoded.charAt(i) <= ' ')) {
                i++;
            }
            if (i == len) {
                break;
            }
            // decode 6 bits from each of 4 Chars and combine
            // to output 3 bytes
            int tri =
                    (decodeSextet(encoded.charAt(i)) << 18)
                            + (decodeSextet(encoded.charAt(i + 1)) << 12)
                            + (decodeSextet(encoded.charAt(i + 2)) << 6)
                            + (decodeSextet(encoded.charAt(i + 3)));
            out.write((tri >> 16) & 255);
            // Padding in the third position means the group held one byte; in the fourth, two
            // bytes.
            if (encoded.charAt(i + 2) == '=')
                break;
            out.write((tri >> 8) & 255);
            if (encoded.charAt(i + 3) == '=')
                break;
            out.write(tri & 255);
            // skip the 4 chars we've just processed
            i += 4;
        }
    }
}
