/*
 * Builds hex-text command frames, computes short numeric codes and splits received hex strings
 * into fields, all as static methods. Most frame builders join hex fields, often starting with
 * selectPrefix's choice and an identifier. They then emit a length byte equal to the body's byte
 * count plus one, the body itself, and checksumHex's XOR over length and body. The numeric
 * builders hash identifiers and date parts, keep bits of the first digest byte and interleave them
 * with date, time-slot, duration or value bits into a decimal string, several after a bit rotation
 * whose count lands in the lowest nibble. The parse methods remove spaces, skip the first 12
 * characters and append fixed-position fields as strings to the caller's list, which they also
 * return. Timestamps in both directions use the 32-bit layout shared by encodeDateTimeHex,
 * buildTimeHex and hexToDateString, and the time-based builders read the device clock at call
 * time.
 */
package com.dh.bluelock.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AccessCodes {


    /**
     * Raw map read only by getDefaultCode, which casts the value stored under the key "ffff" to
     * Integer; its contents come from IntLookupMap.
     */
    private static final Map intLookup = new IntLookupMap();


    /**
     * Shared zero-length array; with no elements there is nothing a caller could overwrite in it.
     */
    public static final byte[] EMPTY_BYTES = new byte[]{};


    static final Map stringLookup = new CodeLookupMap();


    private static String dateTimePattern = "";


    /**
     * Public, mutable and shared by every caller; hexToDateString formats each decoded timestamp
     * with it, so changing its pattern changes the text parseTimedEntries puts into lists.
     */
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            dateTimePattern, Locale.CHINA);


    private static String datePattern = "";

    public static SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern,
            Locale.CHINA);

    /**
     * After stripping spaces and skipping 12 characters, appends one 8-character field, four
     * one-byte fields (the last of them the item count), then one two-character entry per counted
     * item. A count byte of "03" adds entries from 28–30, 30–32 and 32–34, so the list grows by 8
     * in total.
     */
    public static List parseTriple(List list, String str) {
        // pos starts just after the count byte, and each loop pass advances it by one byte (two
        // hex characters).
        int pos = 28;
        String str1 = stripSpaces(str);
        list.add(str1.substring(12, 20));
        list.add(str1.substring(20, 22));
        String s2 = str1.substring(22, 24);
        list.add("" + s2);
        String s3 = str1.substring(24, 26);
        list.add("" + s3);
        String s4 = str1.substring(26, 28);
        // The count is parsed as hex, so "0A" means ten items. The stripped string must hold at
        // least 28 + 2 × count characters, or substring throws StringIndexOutOfBoundsException.
        int num = Integer.parseInt(s4, 16);
        list.add("" + s4);
        for (int i = 0; i < num; i++) {
            list.add(str1.substring(pos, pos + 2));
            pos += 2;
        }
        return list;
    }


    /**
     * Adds two fields from the space-stripped text: characters 12–20 (four bytes) and 20–22 (one
     * byte). The input must be at least 22 characters long after stripping, or substring throws.
     */
    public static List parseSimplePair(List list, String str) {
        str = stripSpaces(str);
        list.add(str.substring(12, 20));
        list.add(str.substring(20, 22));
        return list;
    }


    /**
     * Reads exactly the same two fields as parseSimplePair.
     */
    public static List parseHeaderBrief(List list, String str) {
        str = stripSpaces(str);
        list.add(str.substring(12, 20));
        list.add(str.substring(20, 22));
        return list;
    }


    /**
     * After four fixed fields of 8, 2, 4 and 4 characters, reads the rest as repeating
     * 28-character records. Each record is one byte, eight bytes, one byte and a packed 32-bit
     * timestamp that hexToDateString turns into formatted text, so each record adds four list
     * entries.
     */
    public static List parseTimedEntries(List list, String str) {
        int pos = 30;
        str = stripSpaces(str);
        list.add(str.substring(12, 20));
        list.add(str.substring(20, 22));
        list.add(str.substring(22, 26));
        list.add(str.substring(26, 30));
        // Integer division drops characters that do not fill a whole record. A 90-character input
        // gives (90 − 30) / 28 = 2 records, and its last 4 characters are skipped.
        int num = str.length() - 30;
        int count = num / 28;
        for (int i = 0; i < count; i++) {
            list.add(str.substring(pos, pos + 2));
            pos += 2;
            list.add(str.substring(pos, pos + 16));
            pos += 16;
            list.add(str.substring(pos, pos + 2));
            pos += 2;
            // The 8-hex-digit timestamp follows the bit layout of encodeDateTimeHex. Formatting
            // failures are caught inside hexToDateString, so they do not stop this loop.
            list.add(hexToDateString(str.substring(pos, pos + 8)));
            pos += 8;
        }
        return list;
    }


    /**
     * Same two-field read as parseSimplePair.
     */
    public static List parseStatusOne(List list, String str) {
        str = stripSpaces(str);
        list.add(str.substring(12, 20));
        list.add(str.substring(20, 22));
        return list;
    }


    /**
     * Reads a length byte at 22–24, then that many bytes of hex text, decodes them with hexToBytes
     * and turns the bytes into a String with the named charset.
     */
    public static List parseEncodedText(List list, String str) {
        str = stripSpaces(str);
        list.add(str.substring(12, 20));
        list.add(str.substring(20, 22));
        String s2 = str.substring(22, 24);
        list.add("" + s2);
        // Both the hex length parse and the byte-to-text step sit inside this try, so on any
        // failure the list keeps only the three entries already added.
        try {
            int num = Integer.parseInt(s2, 16);
            String s4 = str.substring(24, 24 + num * 2);
            list.add("" + new String(hexToBytes(s4), ""));
        } catch (Exception e) {
            // Intentionally ignored error handling
        }
        return list;
    }


    /**
     * Same two-field read as parseSimplePair.
     */
    public static List parseStatusTwo(List list, String str) {
        str = stripSpaces(str);
        list.add(str.substring(12, 20));
        list.add(str.substring(20, 22));
        return list;
    }


    /**
     * Adds one 8-character field followed by six consecutive one-byte fields from 20 to 32; the
     * stripped input needs at least 32 characters.
     */
    public static List parseSevenFields(List list, String str) {
        str = stripSpaces(str);
        list.add(str.substring(12, 20));
        list.add(str.substring(20, 22));
        list.add(str.substring(22, 24));
        list.add(str.substring(24, 26));
        list.add(str.substring(26, 28));
        list.add(str.substring(28, 30));
        list.add(str.substring(30, 32));
        return list;
    }


    /**
     * Adds only the 8-character field, yet still reads 20–22, so an input shorter than 22
     * characters throws here just as in the two-field parsers.
     */
    public static List parseHeaderNoTail(List list, String str) {
        str = stripSpaces(str);
        list.add(str.substring(12, 20));
        String s3 = str.substring(20, 22);
        return list;
    }


    /**
     * Same two-field read as parseSimplePair, on a separate stripped copy of the input.
     */
    public static List parseDeviceStatus(List list, String str) {
        String stripped = stripSpaces(str);
        list.add(stripped.substring(12, 20));
        list.add(stripped.substring(20, 22));
        return list;
    }


    /**
     * Casts the map value stored under "ffff" to Integer and unboxes it; the result depends
     * entirely on what IntLookupMap holds for that key.
     */
    public static final int getDefaultCode() {
        return ((Integer) intLookup.get("ffff")).intValue();
    }


    // Upper-case hex of the value, cut to the last n digits or left-padded with zeros
    public static String toPaddedHex(int value, int n) {
        String hex = Integer.toHexString(value);
        String upper = hex.toUpperCase();
        int length = upper.length();
        // Integer.toHexString treats the value as unsigned, so negatives yield eight digits. With
        // n = 2, −1 becomes "FFFFFFFF" and is cut to "FF", and 0x12345 keeps "45".
        if (length > n) {
            String tail = upper.substring(length - n, n + (length - n));
            return tail;
        }
        if (length == n) {
            return upper;
        }
        // Padding example: 0x1A with n = 4 gives "1A", and two '0' characters are inserted at the
        // front to make "001A".
        StringBuffer buffer = new StringBuffer(upper);
        for (int j = 0; j < n - length; j++) {
            buffer.insert(0, '0');
        }
        return buffer.toString();
    }


    // Packs a date and time into 32 bits: 6 year, 4 month, 5 day, 5 hour, 6 minute, 6 second
    private static String encodeDateTimeHex(int year, int month, int day, int hour, int minute, int second) {
        // Years above 2000 are reduced to two digits, and smaller values are taken as already
        // reduced, so callers may pass 2024 or 24 with the same result.
        if (year > 2000) {
            year -= 2000;
        }
        // Each field is shifted into place and masked to its width, so the fields never overlap
        // and addition acts as OR. Example 2024-05-17 13:30:15: 0x60000000 + 0x01400000 +
        // 0x00220000 + 0xD000 + 0x780 + 15 = 0x6162D78F.
        int value = ((year << 26) & 0xfc000000) +
                ((month << 22) & 0x3c00000) +
                ((day << 17) & 0x3e0000) +
                ((hour << 12) & 0x1f000) +
                ((minute << 6) & 0xfc0) +
                (second & 0x3f);
        // Years 32 and up set the sign bit, but the result is still exactly eight digits because
        // toHexString prints the value unsigned.
        return toPaddedHex(value, 8);
    }


    /**
     * Produces a six-digit decimal code from a digest key and two half-hour slots. The digest
     * input is "ffff", then id as 4 hex digits and index as 2, then the date's two-digit year,
     * month and day, so the key changes with each calendar day.
     */
    public static String buildSlotCode(int id, int index, Date date, Date startTime, Date endTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR) - 2000;
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String hex = DigestUtil.digestHex(DigestUtil.encode("ffff" + toPaddedHex(id, 4) + toPaddedHex(index, 2)
                + toPaddedHex(year, 2) + toPaddedHex(month, 2) + toPaddedHex(day, 2)));
        // When the digest hex is 32 characters long, only its first 16 are decoded. Either way
        // only the first byte is kept, as the 8-bit key.
        byte key = (byte) (hexToBytes(hex.length() == 32 ? hex.substring(0, 16) : hex)[0] & 0xff);
        cal.setTime(startTime);
        // The slot number is minutes since midnight divided by 30, giving 0–47 within a day. For
        // example, 08:15 gives 495 / 30 = 16 and 18:00 gives 1080 / 30 = 36.
        int startSlot = (cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)) / 30 & 0x3f;
        cal.setTime(endTime);
        int endMinutes = cal.get(Calendar.HOUR_OF_DAY) * 60;
        int endSlot = (cal.get(Calendar.MINUTE) + endMinutes) / 30 & 0x3f;
        // Nibbles of the value, high to low: start slot bits 2–5, key low nibble, end slot bits
        // 0–3, key high nibble, and a last nibble joining start slot bits 0–1 (shifted up two)
        // with end slot bits 4–5. With key 0xA7, start 16 and end 36 this is 0x474A2, the decimal
        // text "292002".
        int value = ((key & 0xf0) >> 4 & 0xf) << 4
                | (((startSlot & 0xfc) >> 2 & 0xf) << 16 | (key & 0xf) << 12 | (endSlot & 0xf) << 8)
                | ((endSlot & 0x30) >> 4 | (startSlot & 3) << 2) & 0xf;
        // The code is the decimal text of the value, not its hex.
        String he = String.valueOf(value);
        while (he.length() < 6) {
            he = "" + he;
        }
        if (he.length() > 6)
            he = "";
        return he;
    }


    /**
     * The body is selectPrefix's choice followed by s2, framed with a length byte in front and
     * checksumHex over length plus body at the end. A body "12345678" is 4 bytes, so the length
     * byte is "05", the checksum is 05^12^34^56^78 = 0x0D, and the frame reads "05123456780D".
     */
    public static String buildCheckedCodeS(String s1, String s2) {
        String s;
        String s4;
        String str = "";
        s4 = selectPrefix(s1, s2);
        str += s4;
        s = s2;
        str += s;
        String sb = str;
        // The length counts the body bytes plus one for the trailing checksum byte, not the length
        // byte itself. An odd-length body is rounded down by the division.
        String s6 = toPaddedHex(sb.length() / 2 + 1, 2);
        String len = s6;
        String frame = "";
        frame = frame + len;
        frame += sb + checksumHex(frame + sb);
        return frame;
    }


    /**
     * Hashes s and keeps the last 16 hex characters when the digest is 32 long, unlike the
     * digest-key builders, which keep the first 16. The body is a leading literal picked by
     * whether type is 2, then "ffff", that digest part and buildTimeHex's current time.
     */
    public static String buildCodeWithStrPrefix(String s, int type) {
        String r;
        if (2 == type) {
            r = "" + "";
        } else {
            r = "" + "";
        }
        String s4 = DigestUtil.encode(s);
        String s5 = DigestUtil.digestHex(s4);
        String s6;
        if (s5.length() == 32) {
            s5 = s5.substring(16, 32);
        }
        s6 = "ffff";
        // Because buildTimeHex reads the clock, two calls a second apart give different bodies and
        // checksums.
        String str = r + s6 + s5 + buildTimeHex();
        String ln = toPaddedHex(str.length() / 2 + 1, 2);

        String total = ln + str;
        String cs = checksumHex(total);
        String result = (""
                + ln
                + str
                + cs);
        return result;
    }


    /**
     * Like buildCheckedCodeS with one more byte. The int is written as two hex digits, so only its
     * low 8 bits survive: 300 becomes "2C".
     */
    public static String buildCodeWithIntCore(String s1, String s2, int i) {
        String s;
        String s4;
        s4 = selectPrefix(s1, s2);
        s = s2;
        String i2 = toPaddedHex(i, 2);
        String str = "";
        str = str + s4;
        str += s;
        String sb = str;
        sb += i2;
        String s6 = sb;
        String s7 = toPaddedHex(s6.length() / 2 + 1, 2);
        String len = s7;
        String frame = "";
        frame = frame + len;
        frame += s6 + checksumHex(frame + s6);
        return frame;
    }


    /**
     * Unlike most builders here, s1 is always placed before s2, with no selectPrefix check. i1
     * takes one byte and i2 two bytes, each truncated to that width by toPaddedHex.
     */
    public static String buildCodeTwoIntsCore(String s1, String s2, int i1, int i2) {
        String s = s1;
        String id = s2;
        String i3 = toPaddedHex(i1, 2);
        String i4 = toPaddedHex(i2, 4);
        String str = "";
        str += s;
        str += id;
        str += i3;
        str += i4;
        String sb = str;
        String s6 = toPaddedHex(sb.length() / 2 + 1, 2);
        String len = s6;
        String s7 = "";
        s7 += len;
        s7 += sb + checksumHex(s7 + sb);
        return s7;
    }


    /**
     * After prefix and s2 the fields go in the order i, i2, i3, i4. i, i2 and i4 take two bytes
     * each and i3 takes one byte.
     */
    public static String buildCodeFourInts(String s1, String s2, int i, int i2, int i3, int i4) {
        String s;
        String s4;
        String hex1, hex2, hex3, hex4;
        s4 = selectPrefix(s1, s2);

        s = s2;

        hex1 = toPaddedHex(i, 4);

        hex2 = toPaddedHex(i2, 4);

        hex3 = toPaddedHex(i3, 2);

        hex4 = toPaddedHex(i4, 4);

        String str = "";
        str += s4;
        str += s;
        str += hex1;
        str += hex2;
        str += hex3;
        str += hex4;

        String s5 = str;

        String s6 = toPaddedHex(s5.length() / 2 + 1, 2);

        String len = s6;

        String s7 = "";
        s7 += len;

        s7 += s5 + checksumHex(s7 + s5);

        return s7;
    }


    /**
     * Same layout as buildCodeFourInts, with i5 appended as one more byte.
     */
    public static String buildCodeFiveInts(String s1, String s2, int i1, int i2, int i3, int i4, int i5) {
        String result;
        String s;
        String s4;
        s4 = selectPrefix(s1, s2);
        s = s2;
        String hex1 = toPaddedHex(i1, 4);
        String hex2 = toPaddedHex(i2, 4);
        String hex3 = toPaddedHex(i3, 2);
        String hex4 = toPaddedHex(i4, 4);
        String hex5 = toPaddedHex(i5, 2);

        String str = "";
        str += s4;
        str += s;
        str += hex1;
        str += hex2;
        str += hex3;
        str += hex4;
        str += hex5;
        String sb = str;
        String s6 = toPaddedHex(sb.length() / 2 + 1, 2);
        String len = s6;
        String s7 = "";
        s7 += len;
        s7 += sb + checksumHex(s7 + sb);

        result = s7;
        return result;
    }


    /**
     * Writes year, month, day, hour, minute and second as separate one-byte hex fields, not in the
     * packed form of encodeDateTimeHex.
     */
    public static String buildCodeFullDate(String s1, String s2, int year, int month, int day, int hour, int minute, int second) {
        String result;
        String s;
        String s4;
        if (year > 2000) {
            year = year - 2000;
        }
        s4 = selectPrefix(s1, s2);
        s = s2;
        String y = toPaddedHex(year, 2);
        String m = toPaddedHex(month, 2);
        String d = toPaddedHex(day, 2);
        String h = toPaddedHex(hour, 2);
        String mi = toPaddedHex(minute, 2);
        // Seconds are reduced modulo 60, so 60 is written as "00"; the other fields are written as
        // given after the year adjustment.
        int sec = second % 60;
        String sh = toPaddedHex(sec, 2);

        String str = "";
        str = str + s4;
        str += s;
        str = str + y;
        str = str + m;
        str = str + d;
        str = str + h;
        str = str + mi;

        str += sh;

        String sb = str;
        String s6 = toPaddedHex(sb.length() / 2 + 1, 2);
        String len = s6;
        String s7 = "";
        s7 += len;
        s7 += sb + checksumHex(s7 + sb);
        result = s7;
        return result;
    }


    /**
     * Body order is prefix, s2, the raw string s3, then i1 as two bytes and i2 as one byte. s3 is
     * inserted as is, so the length byte is only right when s3 is hex text of even length.
     */
    public static String buildCodeStrWithInt(String s1, String s2, int i1, int i2, String s3) {
        String result;
        String s4;
        String i5, i6;
        s4 = selectPrefix(s1, s2);
        i5 = toPaddedHex(i1, 4);
        i6 = toPaddedHex(i2, 2);

        String str = "";
        str += s4;
        str += s2;
        str += s3;
        str += i5;
        str += i6;

        String sb = str;
        String s6 = toPaddedHex(sb.length() / 2 + 1, 2);
        String len = s6;
        String s7 = "";
        s7 += len;
        s7 += sb + checksumHex(s7 + sb);
        result = s7;
        return result;
    }


    /**
     * Either trailing byte is left out when its argument is −1. Passing i5 = 5 and i6 = −1 ends
     * the body with just "05" and makes the length byte one smaller than with both.
     */
    public static String buildCodeWithStr(String s1, String str, int i1, int i2, String s, int i5, int i6) {
        String i7, i8, i9, i10;
        String result1 = selectPrefix(s1, str);
        String i12 = "";
        if (-1 != i5) {
            i7 = toPaddedHex(i5, 2);
            i12 = i12 + i7;
        }
        if (-1 != i6) {
            i8 = toPaddedHex(i6, 2);
            i9 = i12 + i8;
            i12 = i9;
        }
        i10 = i12;
        // i7 and i8 are reused here for the i1 and i2 fields, after the optional bytes have
        // already been moved into i10.
        i7 = toPaddedHex(i1, 4);
        i8 = toPaddedHex(i2, 2);

        String str2 = "";
        str2 += result1;
        str2 += str;
        str2 += s;
        str2 += i7;
        str2 += i8;
        str2 += i10;

        String sb = str2;
        String s6 = toPaddedHex(sb.length() / 2 + 1, 2);
        String len = s6;
        String frame = "";
        frame += len;
        frame += sb + checksumHex(frame + sb);
        return frame;
    }


    /**
     * The body is prefix, s1, i as one byte, and s4 appended unchanged.
     */
    public static String buildCodeWithStrFallback(String s, String s1, int i, String s4) {
        String result;
        String result1;
        String i2, i3;
        result1 = selectPrefix(s, s1);
        String s3 = s1;
        i2 = toPaddedHex(i, 2);
        i3 = s4;

        String str = "";
        str += result1;
        str += s3;
        str += i2;
        str += i3;

        String sb = str;
        String s7 = toPaddedHex(sb.length() / 2 + 1, 2);
        String len = s7;
        String frame = "";
        frame += len;
        frame += sb + checksumHex(frame + sb);
        result = frame;
        if ("".equals("ffff")) {
            result = buildCodeDates(result1, s3, i, i3, "FFFFFFFF", null, new Date());
        }
        return result;
    }


    /**
     * Packs the given day with the time fixed at 23:59:59 through encodeDateTimeHex and appends it
     * after s3 and s4, so the timestamp marks the last second of that date.
     */
    public static String buildCodeRangeEnd(String s1, String s2, int i1, String s3, String s4, int year, int month, int day) {
        String result;
        String b0, b1, b2, b3, b4;
        if (year > 2000) {
            year = year - 2000;
        }
        b0 = selectPrefix(s1, s2);
        b1 = s2;
        b2 = toPaddedHex(i1, 2);
        b3 = s3;
        b4 = s4;

        int c1 = year;
        int c2 = month;
        int c3 = day;
        int c4 = 23;
        int c5 = 59;
        int c6 = 59;
        String recordTime = encodeDateTimeHex(c1, c2, c3, c4, c5, c6);

        String str = "";
        str += b0;
        str += b1;
        str += b2;
        str += b3;
        str += b4;
        str += recordTime;

        String sb = str;
        String s11 = toPaddedHex(sb.length() / 2 + 1, 2);
        String len = s11;
        String frame = "";
        frame += len;
        frame += sb + checksumHex(frame + sb);
        result = frame;
        return result;
    }


    /**
     * Both dates are read in the default time zone and packed with encodeDateTimeHex; date2's
     * timestamp is placed before date1's in the body.
     */
    public static String buildCodeDates(String s1, String s, int i1, String s2, String s3, Date date1, Date date2) {
        String end;
        // When date2 is null its field is a fixed literal instead of a timestamp; date1 is packed
        // only when it is non-null.
        if (date2 != null) {
            Calendar c4 = Calendar.getInstance();
            c4.setTime(date2);
            int y5 = c4.get(Calendar.YEAR);
            int m6 = c4.get(Calendar.MONTH) + 1;
            int d7 = c4.get(Calendar.DAY_OF_MONTH);
            int h8 = c4.get(Calendar.HOUR_OF_DAY);
            int min = c4.get(Calendar.MINUTE);
            int sec = c4.get(Calendar.SECOND);
            end = encodeDateTimeHex(y5, m6, d7, h8, min, sec);
        } else {
            end = "";
        }
        String start = "";
        if (date1 != null) {
            Calendar c7 = Calendar.getInstance();
            c7.setTime(date1);
            int y = c7.get(Calendar.YEAR);
            int m = c7.get(Calendar.MONTH) + 1;
            int d = c7.get(Calendar.DAY_OF_MONTH);
            int h = c7.get(Calendar.HOUR_OF_DAY);
            int min2 = c7.get(Calendar.MINUTE);
            int sec2 = c7.get(Calendar.SECOND);
            start = encodeDateTimeHex(y, m, d, h, min2, sec2);
        }
        String b1, b2, b3, b4, b5;
        b1 = selectPrefix(s1, s);
        b2 = s;
        b3 = toPaddedHex(i1, 2);
        b4 = s2;
        b5 = s3;

        String str = "";
        str += b1;
        str += b2;
        str += b3;
        str += b4;
        str += b5;
        str += end;
        str += start;

        String sb = str;
        String s14 = toPaddedHex(sb.length() / 2 + 1, 2);
        String len = s14;
        String frame = "";
        frame += len;
        frame += sb + checksumHex(frame + sb);
        return frame;
    }


    /**
     * There is no selectPrefix step here: s1 and s2 always open the body, followed by i and the
     * entry count as single bytes. Each code string then comes immediately followed by its packed
     * timestamp, and the optional extra timestamps come last.
     */
    public static String buildCodeLists(String s1, String s2, int i, List codes, List extraDates, List codeDates) {
        // codes.size() drives both loops, so codeDates, and extraDates when given, need at least
        // that many Date elements or get throws.
        int size = codes.size();
        String s3 = "";

        for (int i2 = 0; i2 < size; i2++) {
            Date date1 = (Date) codeDates.get(i2);
            Calendar c = Calendar.getInstance();
            c.setTime(date1);
            String d2 = encodeDateTimeHex(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                    c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
                    c.get(Calendar.SECOND));
            s3 = s3 + (String) codes.get(i2) + d2;
        }

        String s4 = "";
        // Extra timestamps are written only when the list is non-null and non-empty, and then
        // exactly one per code.
        if (extraDates != null && !extraDates.isEmpty()) {
            for (int i3 = 0; i3 < size; i3++) {
                Date date2 = (Date) extraDates.get(i3);
                Calendar c2 = Calendar.getInstance();
                c2.setTime(date2);
                String dt2 = encodeDateTimeHex(c2.get(Calendar.YEAR), c2.get(Calendar.MONTH) + 1,
                        c2.get(Calendar.DAY_OF_MONTH), c2.get(Calendar.HOUR_OF_DAY), c2.get(Calendar.MINUTE),
                        c2.get(Calendar.SECOND));
                s4 = s4 + dt2;
            }
        }

        String b1, b2, b3, b4;
        b1 = s1;
        b2 = s2;
        b3 = toPaddedHex(i, 2);
        // The count byte keeps only the low 8 bits, so 256 codes would be announced as "00".
        b4 = toPaddedHex(size, 2);

        String str = "";
        str += b1;
        str += b2;
        str += b3;
        str += b4;
        str += s3;
        str += s4;

        String sb = str;
        String s6 = toPaddedHex(sb.length() / 2 + 1, 2);
        String len = s6;
        String frame = "";
        frame += len;
        frame += sb + checksumHex(frame + sb);
        return frame;
    }


    /**
     * The body is prefix, s2 and s3, in that order.
     */
    public static String buildCodeStrings(String s1, String s2, String s3) {
        String r1, r2;
        r1 = selectPrefix(s1, s2);
        r2 = s3;

        String s4 = "";
        s4 += r1;
        s4 += s2;
        s4 += r2;

        String sb = s4;
        String s6 = toPaddedHex(sb.length() / 2 + 1, 2);
        String len = s6;
        String frame = "";
        frame += len;
        frame += sb + checksumHex(frame + sb);
        return frame;
    }


    /**
     * Converts s4 to bytes with the platform default charset and sends them as hex, preceded by
     * their byte count. i goes in as two bytes before s. For ASCII text "AB" this is count "02"
     * and hex "4142".
     */
    public static String buildCodeHexPayload(String s1, String str, String s, int i, String s4) {
        String result;
        String code;
        byte[] array;
        String hex;
        String result1;
        code = selectPrefix(s1, str);
        array = s4.getBytes();
        hex = bytesToHex(array);
        result1 = "";
        String payload_b = code + str + toPaddedHex(i, 4) + s + result1 + toPaddedHex(hex.length() / 2, 2) + hex;
        String ln_b = toPaddedHex(payload_b.length() / 2 + 1, 2);
        String r165 = ln_b + payload_b + checksumHex(ln_b + payload_b);
        result = r165;
        return result;
    }


    /**
     * Builds a six-digit code from an hour-keyed digest, the date's hour and tens of minutes, and
     * a duration rounded to quarter hours.
     */
    public static String buildPeriodCode(String s1, String s, Date date, int minutes) {
        Calendar c3 = Calendar.getInstance();
        c3.setTime(date);
        int yearMinus2000 = c3.get(Calendar.YEAR) - 2000;
        int month = c3.get(Calendar.MONTH) + 1;
        int day = c3.get(Calendar.DAY_OF_MONTH);
        int hour = c3.get(Calendar.HOUR_OF_DAY);
        int minute = c3.get(Calendar.MINUTE);
        // tens is the tens digit of the minute, 0–5; 09:40 gives 4.
        int tens = (int) ((c3.get(Calendar.MINUTE) + 0.0) / 10.0);
        // Adding 7.5 before dividing by 15 rounds to the nearest quarter: 100 minutes gives 107.5
        // / 15 = 7.16, which truncates to 7.
        int quarters = (int) ((minutes + 7.5) / 15.0);
        // remaining starts as the minutes left until midnight, and the quarter count replaces it
        // whenever it is not larger. The packed figure is therefore the smaller of a quarter count
        // and a minute count.
        int remaining = 1440 - (hour * 60 + minute);
        if (quarters <= remaining) {
            remaining = quarters;
        }
        // Digest input: s1 from its fifth character on, the first four characters of s, then year
        // − 2000, month, day and hour as two-digit hex. Both s1 and s need at least four
        // characters.
        String digest = DigestUtil.digestHex(DigestUtil.encode(s1.substring(4, s1.length()) + s.substring(0, 4)
                + toPaddedHex(yearMinus2000, 2) + toPaddedHex(month, 2) + toPaddedHex(day, 2)
                + toPaddedHex(hour, 2)));
        String hexDigest = digest.length() == 32 ? digest.substring(0, 16) : digest;
        int hourHigh = (hour & 0x1f) >> 2;
        int hourTens = (hour & 3) << 2 | (tens & 7) >> 1;
        int tensRemaining = (tens & 1) << 3 | (remaining & 0x7f) >> 4;
        int remainingLow = remaining & 0xf;
        // Nibbles high to low: hour bits 2–4, digest key low nibble, tens bit 0 with remaining
        // bits 4–6, remaining bits 0–3, and hour bits 0–1 with tens bits 1–2. For 09:40, 7
        // quarters and key nibble 0xC this is 0x2C076, the text "180342".
        String result = String.valueOf(remainingLow << 4
                | ((hexToBytes(hexDigest)[0] & 0xf) << 12 | hourHigh << 16 | tensRemaining << 8) | hourTens);
        while (result.length() < 6) {
            result = "" + result;
        }
        if (result.length() > 6) {
            result = "";
        }
        return result;
    }


    /**
     * Seven-digit code whose year, counted from 2016, is used only inside the digest. The caller's
     * hour and two flags go into the packed value directly.
     */
    public static String buildDateBitsCode(String s1, String s2, Date date, int hour, int flag1, int flag2) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR) - 2016;
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String hexDigest = DigestUtil.digestHex(DigestUtil.encode(s1.substring(4, s1.length()) + s2.substring(0, 4)
                + toPaddedHex(year, 2) + toPaddedHex(month, 2) + toPaddedHex(day, 2) + toPaddedHex(hour, 2)));
        // b0 is a signed byte, but every use below masks it, so sign extension does not reach the
        // result.
        byte b0 = hexToBytes(hexDigest.length() == 32 ? hexDigest.substring(0, 16) : hexDigest)[0];
        // Nibbles high to low: digest bits 4–6, hour bits 0–3, flag1 with flag2 and month bits
        // 2–3, month bits 0–1 with day bits 3–4, day bits 0–2 with hour bit 4, and digest bits
        // 0–3. The flags are not masked, so they must be 0 or 1. Month 11, day 25, hour 14, flags
        // 1 and 0 and b0 0x5B give 0x5EAF2B, the text "6205227".
        int combined = b0 & 0xf | ((b0 >> 4 & 7) << 20 | (hour & 0xf) << 16
                | (flag1 << 3 | flag2 << 2 | month >> 2 & 3) << 12 | ((month & 3) << 2 | day >> 3 & 3) << 8
                | ((day & 7) << 1 | hour >> 4 & 1) << 4);
        String code = String.valueOf(combined);
        while (code.length() < 7) {
            code = "" + code;
        }
        if (code.length() > 7) {
            code = "";
        }
        return code;
    }


    /**
     * Same digest inputs as buildDateBitsCode plus a third flag. flag1 keeps three bits, flag2 and
     * flag3 are masked to one bit each, and six bits of the digest byte are used.
     */
    public static String buildDateBitsCodeB(String s1, String s2, Date date, int hour, int flag1, int flag2, int flag3) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR) - 2016;
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String hexDigest = DigestUtil.digestHex(DigestUtil.encode(s1.substring(4, s1.length()) + s2.substring(0, 4)
                + toPaddedHex(year, 2) + toPaddedHex(month, 2) + toPaddedHex(day, 2) + toPaddedHex(hour, 2)));
        if (hexDigest.length() == 32) {
            hexDigest = hexDigest.substring(0, 16);
        }
        int flagGroup1 = flag1 & 7 & 0xf;
        int bitsBC = ((flag2 & 1) << 3 | (flag3 & 1) << 2 | (month & 0xf) >> 2) & 0xf;
        int bitsA = ((month & 3) << 2 | (day & 0x1f) >> 3) & 0xf;
        int bitsB = ((day & 7) << 1 | (hour & 0x1f) >> 4) & 0xf;
        int bitsC = hour & 0xf;
        // The low four nibbles, high to low, carry month bits 0–1 with day bits 3–4, day bits 0–2
        // with hour bit 4, hour bits 0–3, and flag2 and flag3 with month bits 2–3. The digest bits
        // and flag1 sit above them.
        int combined = (hexToBytes(hexDigest)[0] & 0x3f) << 16 | flagGroup1 << 20 | bitsA << 12 | bitsB << 8
                | bitsC << 4 | bitsBC;
        String code = String.valueOf(combined);
        while (code.length() < 7) {
            code = "" + code;
        }
        if (code.length() > 7) {
            code = "";
        }
        return code;
    }


    /**
     * Eight-digit code whose digest does not depend on date. Its input is the current month from
     * the device clock as two hex digits, s1 from its third character on, and s2. The date only
     * supplies year − 2016, month and day to the packed fields.
     */
    public static String buildBoolCode(String s1, String s2, Date date, int offset, boolean flag) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR) - 2016;
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int intFlag = !flag ? 0 : 1;
        String hexMonth = toPaddedHex(Calendar.getInstance().get(Calendar.MONTH) + 1, 2);
        String s7 = hexMonth + s1.substring(2, s1.length());
        String hexDigest = DigestUtil.digestHex(DigestUtil.encode(s7 + s2));
        if (hexDigest.length() == 32) {
            hexDigest = hexDigest.substring(0, 16);
        }
        // Two digest bytes are used: all of the first, and only the lowest bit of the second.
        byte b0 = (byte) (hexToBytes(hexDigest)[0] & 0xff);
        byte b1 = (byte) (hexToBytes(hexDigest)[1] & 1);
        int yearGroup = year & 0xf;
        // offset is split across two nibbles, with bits 1–4 in one and bit 0 beside day bits 2–4,
        // so only its low five bits (0–31) survive.
        int offsetHigh = offset >> 1 & 0xf;
        int offsetDay = ((offset & 1) << 3 | day >> 2) & 0xf;
        int dayMonth = ((day & 3) << 2 | month >> 2) & 0xf;
        int monthFlags = ((intFlag & 1) << 1 | (month & 3) << 2 | b1 & 1) & 0xf;
        int keyHigh = (b0 & 0xf0) >> 4 & 0xf;
        int keyLow = b0 & 0xf;
        logDebug("" + yearGroup + "" + offsetHigh + "" + offsetDay + "" + dayMonth + "" + monthFlags + "" + keyHigh
                + "" + keyLow);
        // Nibbles high to low: year − 2016, offset bit 0 with day bits 2–4, key low nibble, offset
        // bits 1–4, day bits 0–1 with month bits 2–3, key high nibble, and finally month bits 0–1,
        // the flag and the second byte's low bit.
        int combined = monthFlags | (keyLow << 16 | (yearGroup << 24 | offsetDay << 20) | offsetHigh << 12
                | dayMonth << 8 | keyHigh << 4);
        logDebug("" + combined);
        String code = String.valueOf(combined);
        while (code.length() < 8) {
            code = "" + code;
        }
        if (code.length() > 8) {
            code = "";
        }
        return code;
    }


    /**
     * Seven-digit code for a span from date1 to date2. The digest is keyed to date1's date and
     * hour, and date2 supplies day and hour bits plus a coarse span class.
     */
    public static String buildPeriodCodeB(String s1, String s2, Date date1, Date date2, int flag) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        c1.setTime(date1);
        int diff = 0;
        // diff is 2 when date2 falls in a later year, otherwise 1 when date2's month index is
        // larger, otherwise 0; 30 Dec to 2 Jan gives 2.
        if (c2.get(Calendar.YEAR) > c1.get(Calendar.YEAR)) {
            diff = 2;
        } else if (c2.get(Calendar.MONTH) > c1.get(Calendar.MONTH)) {
            diff = 1;
        }
        int day2 = c2.get(Calendar.DAY_OF_MONTH);
        int hour2 = c2.get(Calendar.HOUR_OF_DAY);
        // hourFlag is set for start hours 13–23; noon itself counts as 0.
        int hourFlag = c1.get(Calendar.HOUR_OF_DAY) > 12 ? 1 : 0;
        String hexDigest = DigestUtil.digestHex(DigestUtil.encode(s1.substring(4, s1.length()) + s2.substring(0, 4)
                + toPaddedHex(c1.get(Calendar.YEAR) - 2000, 2) + toPaddedHex(c1.get(Calendar.MONTH) + 1, 2)
                + toPaddedHex(c1.get(Calendar.DAY_OF_MONTH), 2) + toPaddedHex(c1.get(Calendar.HOUR_OF_DAY), 2)));
        if (hexDigest.length() == 32) {
            hexDigest = hexDigest.substring(0, 16);
        }
        byte b0 = hexToBytes(hexDigest)[0];
        byte b1 = hexToBytes(hexDigest)[1];
        // keyBits is 9 bits wide: the second digest byte's low bit sits above all 8 bits of the
        // first.
        int keyBits = (b1 & 1) << 8 | b0 & 0xff;
        // Masking with 0x19 keeps day bits 0, 3 and 4 and clears bits 1 and 2, which are then
        // filled with key bits 1 and 0. hourBits does the same with key bits 3 and 2.
        int dayBits = day2 & 0x1f & 0x19 | (keyBits & 2) >> 1 << 2 | (keyBits & 1) << 1;
        int hourBits = hour2 & 0x1f & 0x19 | (keyBits & 8) >> 3 << 2 | (keyBits & 4) >> 2 << 1;
        // mixed keeps key bits 4–8 and builds its low nibble from hour bits 2 and 1 and day bits 2
        // and 1, the very bits that dayBits and hourBits overwrote.
        int mixed = ((b1 & 1) << 8 | b0 & 0xff) & 0x1f0
                | ((hour2 & 4) >> 2 << 3 | (hour2 & 2) >> 1 << 2 | (day2 & 4) >> 2 << 1 | (day2 & 2) >> 1);
        // The rotation count therefore comes from hour and day bits, not from the digest, and
        // ranges from 0 to 15.
        int rotation = mixed & 0xf;
        // Layout of packed, high to low: diff and flag at bits 16–18, dayBits bits 1–4, then
        // hourFlag, dayBits bit 0 and hourBits bits 3–4, then hourBits bits 0–2 with key bit 8,
        // then key bits 4–7.
        int packed = (diff & 3 | (flag & 1) << 2) << 16 | (dayBits >> 1 & 0xf) << 12
                | ((hourFlag & 1) << 2 | (dayBits & 1) << 3 | hourBits >> 3 & 3) << 8
                | ((hourBits & 7) << 1 | (mixed & 0x100) >> 8 & 1) << 4
                | (mixed & 0xf0) >> 4;
        // Rotate the 20-bit value right by the key nibble
        int mask = 0;
        // The loop builds mask = 2^rotation − 1, so rotation 3 gives 0b111. These are exactly the
        // low bits of packed that the right shift drops.
        for (int i = 0; i < rotation; i++) {
            mask += 1 << i;
        }
        // The dropped low bits are ORed back in starting at bit 19 − rotation, while the rest of
        // the value shifts right by rotation.
        int rotated = packed >> rotation | (mask & packed) << (19 - rotation);
        // Each nibble of rotated moves up one place in the output, and the lowest output nibble
        // holds the rotation count itself.
        String codeStr = String.valueOf((rotated & 0xf) << 4 | ((0xf0000 & rotated) >> 16 << 20
                | (0xf000 & rotated) >> 12 << 16 | (rotated & 0xf00) >> 8 << 12 | (rotated & 0xf0) >> 4 << 8)
                | rotation);
        while (codeStr.length() < 7) {
            codeStr = "" + codeStr;
        }
        if (codeStr.length() > 7) {
            codeStr = "";
        }
        return codeStr;
    }


    /**
     * Each list element must be an Integer and is written as one byte (its low 8 bits), after a
     * count byte holding the list size; [1, 258] becomes "02" "01" "02".
     */
    public static String buildListCode(String s1, String s2, List list) {
        String prefix = selectPrefix(s1, s2);
        int count = list.size();
        String headerHex = toPaddedHex(count, 2);
        String payloadHex = "";
        for (int i = 0; i < list.size(); i++) {
            int value = ((Integer) list.get(i)).intValue();
            String valHex = toPaddedHex(value, 2);
            payloadHex = payloadHex + valHex;
        }
        String combined = "" + prefix + s2 + headerHex + payloadHex;
        String lenHex = toPaddedHex(combined.length() / 2 + 1, 2);
        String frame = "";
        frame += lenHex;
        frame += combined + checksumHex(lenHex + combined);
        return frame;
    }


    /**
     * Six-digit code from a 10-bit value, a one-bit flag, and the same day-keyed digest as
     * buildSlotCode.
     */
    public static String buildDateCodeFour(Date date, int id, int index, int value, int flag) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR) - 2000;
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String hexDigest = DigestUtil.digestHex(DigestUtil.encode("ffff" + toPaddedHex(id, 4) + toPaddedHex(index, 2)
                + toPaddedHex(year, 2) + toPaddedHex(month, 2) + toPaddedHex(day, 2)));
        byte key = (byte) (hexToBytes(hexDigest.length() == 32 ? hexDigest.substring(0, 16) : hexDigest)[0] & 0xff);
        // Nibbles high to low: value bits 7–9, key high nibble, value bits 3–6, value bits 0–2
        // with the flag, and key low nibble. Value 300 with flag 1 and key 0x3D gives 0x2359D, the
        // text "144797". Bits above bit 9 of value are dropped.
        int bits = value & 0x3ff;
        String codeStr = String.valueOf(key & 0xf | ((((bits & 7) << 1 | flag & 1) & 0xf) << 4
                | (((bits & 0x380) >> 7 & 0xf) << 16 | (key & 0xf0) >> 4 << 12 | ((bits & 0x78) >> 3 & 0xf) << 8)));
        while (codeStr.length() < 6) {
            codeStr = "" + codeStr;
        }
        if (codeStr.length() > 6) {
            codeStr = "";
        }
        return codeStr;
    }


    /**
     * Masking with 255 treats each byte as unsigned, so −128 prints as "80" rather than a
     * sign-extended "FFFFFF80"; letters are upper-cased.
     */
    public static String bytesToHex(byte[] bytes) {
        String result = "";
        for (int i = 0; i < bytes.length; ++i) {
            int value = bytes[i] & 255;
            String hex = Integer.toHexString(value);
            if (hex.length() == 1) {
                hex = "" + hex;
            }
            String upper = hex.toUpperCase();
            result = result + upper;
        }
        return result;
    }


    /**
     * Adds the 8-character field and two one-byte fields, reading up to character 24.
     */
    public static List parseTripleA(List list, String str) {
        String stripped = stripSpaces(str);
        String first = stripped.substring(12, 20);
        list.add(first);
        String second = stripped.substring(20, 22);
        list.add(second);
        String third = stripped.substring(22, 24);
        list.add(third);
        return list;
    }


    /**
     * Works pair by pair: the first character of each pair is decoded by Byte.decode, shifted four
     * places up and XORed with the second. "0912" yields {0x09, 0x12}. With an odd length the
     * final character is ignored, because the loop runs length / 2 times.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] result = new byte[hex.length() / 2];
        byte[] chars = hex.getBytes();
        for (int i = 0; i < chars.length / 2; ++i) {
            byte high = chars[i * 2];
            byte low = chars[i * 2 + 1];
            byte highValue = Byte.decode("" + new String(new byte[]{high})).byteValue();
            highValue = (byte) (highValue << 4);
            byte lowValue = Byte.decode("" + new String(new byte[]{low})).byteValue();
            result[i] = (byte) (highValue ^ lowValue);
        }
        return result;
    }


    /**
     * Frames a fixed four-byte body, so the length byte is always "05" and the result is the same
     * on every call.
     */
    public static String buildDefaultCode() {
        String str = "";
        str = str + "ffffffff";
        String sb = str;
        String s5 = toPaddedHex(sb.length() / 2 + 1, 2);
        String len = s5;
        String frame = "";
        frame += len;
        frame += sb + checksumHex(frame + sb);
        return frame;
    }


    /**
     * Uses the same day-keyed digest and half-hour slots as buildSlotCode, but packs the fields
     * into 16 bits and rotates them by the key's low nibble before spreading them over six decimal
     * digits.
     */
    public static String buildSlotCodeB(int id, int index, Date date, Date startTime, Date endTime) {
        int mask = 0;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int year = c.get(Calendar.YEAR) - 2000;
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        String hex = DigestUtil.digestHex(DigestUtil.encode("ffff" + toPaddedHex(id, 4) + toPaddedHex(index, 2)
                + toPaddedHex(year, 2) + toPaddedHex(month, 2) + toPaddedHex(day, 2)));
        byte key = (byte) (hexToBytes(hex.length() == 32 ? hex.substring(0, 16) : hex)[0] & 0xff);
        c.setTime(startTime);
        int slotStart = (c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)) / 30 & 0x3f;
        c.setTime(endTime);
        int sumEnd = c.get(Calendar.HOUR_OF_DAY) * 60;
        int slotEnd = (c.get(Calendar.MINUTE) + sumEnd) / 30 & 0x3f;
        int rotation = key & 0xf;
        // Layout high to low: start slot bits 3–5 at bits 12–14, start bits 0–2 with end bit 5,
        // end bits 1–4, and end bit 0 with key bits 4–6; the key's top bit is not carried.
        int packed = (slotEnd & 1) << 3 | key >> 4 & 7
                | ((slotStart >> 3 & 7) << 12 | ((slotStart & 7) << 1 | slotEnd >> 5 & 1) << 8
                | (slotEnd >> 1 & 0xf) << 4);
        // Rotate the 16-bit value right by the key nibble
        for (int i = 0; i < rotation; i++) {
            mask += 1 << i;
        }
        // Bits dropped by the right shift return starting at bit 15 − rotation; the mask from the
        // loop above selects exactly those low rotation bits.
        int rotated = packed >> rotation | (mask & packed) << (15 - rotation);
        // As in buildPeriodCodeB, each nibble of rotated moves up one place and the rotation count
        // fills the lowest nibble.
        String codeStr = String.valueOf((rotated & 0xf) << 4
                | ((0xf000 & rotated) >> 12 << 16 | (rotated & 0xf00) >> 8 << 12 | (rotated & 0xf0) >> 4 << 8)
                | rotation & 0xf);
        while (codeStr.length() < 6) {
            codeStr = "" + codeStr;
        }
        return codeStr.length() > 6 ? "" : codeStr;
    }


    /**
     * Spaces are removed first. Characters 6–8 are returned only when there are at least eight
     * characters and the first four match a fixed literal; otherwise a fixed literal is returned.
     */
    public static String extractTail(String str) {
        String stripped = str.replace(" ", "");
        return 8 <= stripped.length() && "".equals(stripped.substring(0, 4)) ? stripped.substring(6, 8) : "";
    }


    /**
     * The body is prefix then s178, and checksumHex runs over the length byte plus body, as in the
     * other builders.
     */
    public static String buildCodeS2(String s, String s178) {
        String res;
        String pre;
        pre = selectPrefix(s, s178);
        res = "";
        res += pre;
        res += s178;
        String payload = res;
        int payloadHexLen = (payload.length() / 2 + 1);
        String payloadHexLenHex = toPaddedHex(payloadHexLen, 2);
        String head = payloadHexLenHex;
        String full = head + payload;
        full = full + checksumHex(full);
        return full;
    }


    /**
     * After prefix and s178 come the current packed time and then o as two bytes, so o above
     * 0xFFFF keeps only its low 16 bits.
     */
    public static String buildCodeWithTimestamp(String s, String s178, int o) {
        String priorBlock;
        String b242;
        priorBlock = selectPrefix(s, s178);
        String s_b = s178;
        int offsetVal = o;
        String timeHex = buildTimeHex();
        String offsetHex = toPaddedHex(offsetVal, 4);
        b242 = (priorBlock + s_b) + (timeHex + offsetHex);
        String lenHex = toPaddedHex(b242.length() / 2 + 1, 2);
        String b259 = lenHex;
        String out = "";
        out += b259;
        out += b242 + checksumHex(b259 + b242);
        return out;
    }


    /**
     * first and second each become one byte after prefix and s2.
     */
    public static String buildCodeTwoInts(String s1, String s2, int first, int second) {
        String out;
        String p, prefix;
        int v1 = first;
        int v2 = second;
        prefix = selectPrefix(s1, s2);
        p = prefix;
        String v2Str = s2;
        String hex1 = toPaddedHex(v1, 2);
        String hex2 = toPaddedHex(v2, 2);
        out = p;
        out += v2Str;
        out += hex1;
        out += hex2;
        String body = out;
        String hexLen = toPaddedHex(body.length() / 2 + 1, 2);
        String len = hexLen;
        out = "";
        out += len;
        out += body + checksumHex(len + body);
        return out;
    }


    /**
     * There is no selectPrefix step: s1 is always written. Widths are two bytes for i1, one byte
     * for i2, and two bytes each for i3 and i4, which differs from buildCodeFourInts, where the
     * one-byte field is third.
     */
    public static String buildCodeFourIntsB(String s1, String s2, int i1, int i2, int i3, int i4) {
        String out;
        String prefix;
        String z, y, x, w;
        prefix = s1;
        String identifier = s2;
        z = toPaddedHex(i1, 4);
        y = toPaddedHex(i2, 2);
        x = toPaddedHex(i3, 4);
        w = toPaddedHex(i4, 4);
        out = prefix;
        out += identifier;
        out += z;
        out += y;
        out += x;
        out += w;
        String body = out;
        String lengthHex = toPaddedHex(body.length() / 2 + 1, 2);
        String len = lengthHex;
        out = "";
        out += len;
        out += body + checksumHex(len + body);
        return out;
    }


    /**
     * s1 is always written. The one-byte offset comes before txt, which is appended unchanged, so
     * the length byte only matches when txt is even-length hex text.
     */
    public static String buildCodeStrInt(String s1, String s2, int ofs, String txt) {
        String out;
        String prefix;
        int offset = ofs;
        String message = txt;
        prefix = s1;
        String identifier = s2;
        String offsetHex = toPaddedHex(offset, 2);
        out = prefix;
        out += identifier;
        out += offsetHex;
        out += message;
        String body = out;
        String lengthHex = toPaddedHex(body.length() / 2 + 1, 2);
        String len = lengthHex;
        out = "";
        out += len;
        out += body + checksumHex(len + body);
        return out;
    }


    /**
     * Gives the same frame as buildCodeStrings for the same arguments.
     */
    public static String buildCodeStringsB(String s1, String s2, String s3) {
        String out;
        String prefix;
        prefix = selectPrefix(s1, s2);
        out = prefix;
        String mid = s2;
        String rear = s3;
        out += mid;
        out += rear;
        String body = out;
        String lengthHex = toPaddedHex(body.length() / 2 + 1, 2);
        String len = lengthHex;
        out = "";
        out += len;
        out += body + checksumHex(len + body);
        return out;
    }


    /**
     * Seven-digit code for the end date reached by adding amount days (mode 0) or months (any
     * other mode) to d1. That end date is expressed as calendar-field differences from d1, plus a
     * digest keyed to d1's date.
     */
    public static String buildOffsetCode(String s1, String s2, Date d1, int amount, int len, int mode) {
        Calendar nowCal = Calendar.getInstance();
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(d1);
        nowCal.setTime(d1);
        if (mode == 0) {
            startCal.add(Calendar.DAY_OF_MONTH, amount);
        } else {
            startCal.add(Calendar.MONTH, amount);
        }
        // The differences compare fields, not elapsed time. 30 Jan plus 3 days is 2 Feb, giving
        // monthDiff 1 and dayDiff 2 − 30 = −28; the signs go into monthFlag and dayFlag, and the
        // magnitudes are stored separately.
        int yearFlag = startCal.get(Calendar.YEAR) - nowCal.get(Calendar.YEAR) > 0 ? 1 : 0;
        int monthDiff = startCal.get(Calendar.MONTH) - nowCal.get(Calendar.MONTH);
        int dayDiff = startCal.get(Calendar.DAY_OF_MONTH) - nowCal.get(Calendar.DAY_OF_MONTH);
        // Digest input: s1 from its fifth character on, the first six characters of s2, then d1's
        // year − 2000, month and day. s2 needs at least six characters.
        String digestInput = DigestUtil.encode(s1.substring(4, s1.length()) + s2.substring(0, 6)
                + toPaddedHex(nowCal.get(Calendar.YEAR) - 2000, 2) + toPaddedHex(nowCal.get(Calendar.MONTH) + 1, 2)
                + toPaddedHex(nowCal.get(Calendar.DAY_OF_MONTH), 2));
        String digest2hex = DigestUtil.digestHex(digestInput);
        if (digest2hex.length() == 32) {
            digest2hex = digest2hex.substring(0, 16);
        }
        byte digest2_1X = hexToBytes(digest2hex)[0];
        byte digest2_2X = hexToBytes(digest2hex)[1];
        int monthFlag = monthDiff > 0 ? 1 : 0;
        int dayFlag = dayDiff > 0 ? 1 : 0;
        int absMonthDiff = Math.abs(monthDiff);
        int absDayDiff = Math.abs(dayDiff);
        // Nibbles high to low: len with the year and month flags, key low nibble, dayFlag with
        // absDayDiff bits 2–4, absDayDiff bits 0–1 with two bits of the second digest byte, key
        // high nibble, and absMonthDiff. In the 30 Jan example the third nibble is 7, since 28 =
        // 0b11100.
        String padAppend = String.valueOf(((yearFlag & 1) << 1 | len << 2 | monthFlag & 1) << 20
                | (digest2_1X & 0xf) << 16
                | ((dayFlag & 1) << 3 | (absDayDiff & 0x1f) >> 2) << 12
                | ((absDayDiff & 3) << 2 | digest2_2X & 3) << 8
                | (digest2_1X & 0xf0) >> 4 << 4
                | absMonthDiff & 0xf);
        while (padAppend.length() < 7) {
            padAppend = "" + padAppend;
        }
        if (padAppend.length() > 7) {
            padAppend = "";
        }
        return padAppend;
    }


    /**
     * List elements must be Strings and are concatenated unchanged. The count byte records how
     * many elements there are, not their total length.
     */
    public static String buildListCodeB(String s1, String s2, List list) {
        String out;
        String prefix = selectPrefix(s1, s2);
        int size = list.size();
        String middle = "";
        for (int i = 0; i < list.size(); i++) {
            middle = middle + (String) list.get(i);
        }
        String identifier = s2;
        String sizeHex = toPaddedHex(size, 2);
        out = prefix;
        out += identifier;
        out += sizeHex;
        out += middle;
        String body = out;
        String lengthHex = toPaddedHex(body.length() / 2 + 1, 2);
        String len = lengthHex;
        out = "";
        out += len;
        out += body + checksumHex(len + body);
        return out;
    }


    /**
     * Packs the same value, flag and key fields as buildDateCodeFour, but the digest input differs
     * and the 16-bit result is rotated by the key's low nibble. The digest input is value's low
     * byte, the characters "ff", id, index, then day, month and year in that reversed order.
     */
    public static String buildDateCodeB(Date date, int id, int index, int value, int flag) {
        int mask = 0;
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR) - 2000;
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String valueHex = toPaddedHex(value & 0xff, 2);
        String code1 = DigestUtil.digestHex(DigestUtil.encode(valueHex + "ffff".substring(2, 4) + toPaddedHex(id, 4)
                + toPaddedHex(index, 2) + toPaddedHex(day, 2) + toPaddedHex(month, 2) + toPaddedHex(year, 2)));
        byte key = (byte) (hexToBytes(code1.length() == 32 ? code1.substring(0, 16) : code1)[0] & 0xff);
        int bits = value & 0x3ff;
        int rotation = key & 0xf;
        // Layout of packed, high to low: value bits 7–9, value bits 3–6, value bits 0–2 with the
        // flag, and key high nibble.
        int packed = ((bits & 0x380) >> 7 & 0xf) << 12 | ((bits & 0x78) >> 3 & 0xf & 0xf) << 8
                | (((bits & 7) << 1 | flag & 1) & 0xf) << 4 | (key & 0xf0) >> 4 & 0xf;
        // Rotate the 16-bit value right by the key nibble
        for (int i = 0; i < rotation; i++) {
            mask += 1 << i;
        }
        // Dropped bits come back starting at bit 15 − rotation, as in buildSlotCodeB.
        int rotated = packed >> rotation | (mask & packed) << (15 - rotation);
        String hashValue = String.valueOf((rotated & 0xf) << 4
                | ((0xf000 & rotated) >> 12 << 16 | (rotated & 0xf00) >> 8 << 12 | (rotated & 0xf0) >> 4 << 8)
                | rotation & 0xf);
        while (hashValue.length() < 6) {
            hashValue = "" + hashValue;
        }
        if (hashValue.length() > 6) {
            hashValue = "";
        }
        return hashValue;
    }

    /**
     * Formats only the first three bytes as upper-case hex; the array must hold at least three, or
     * indexing throws ArrayIndexOutOfBoundsException.
     */
    public static String bytesPrefixHex(byte[] b) {
        String intermediate = "";
        for (int idx = 0; idx < 3; ++idx) {
            int value = b[idx] & 0xff;
            String hex = Integer.toHexString(value);
            if (hex.length() == 1) {
                hex = "" + hex;
            }
            hex = hex.toUpperCase();
            String concat1 = "" + intermediate;
            intermediate = concat1 + hex;
        }
        return intermediate;
    }


    /**
     * Adds the same two fields as parseSimplePair.
     */
    public static List parseSimplePairB(List list, String str) {
        String stripped = stripSpaces(str);
        stripped.substring(12, 20);
        list.add(stripped.substring(12, 20));
        list.add(stripped.substring(20, 22));
        return list;
    }


    /**
     * Parses characters 4–6 of the space-stripped text as a one-byte hex number (0–255); those
     * characters are taken only when the text has at least eight.
     */
    public static int parseHexAt4(String a) {
        String x = a.replace(" ", "");
        int l = x.length();
        String seg = "";
        if (8 <= l) {
            seg = x.substring(4, 6);
        }
        int v = Integer.parseInt(seg, 16);
        return v;
    }


    /**
     * Returns the standard JCE algorithm name "AES".
     */
    public static String getCipherAlgorithm() {
        String alg = "AES";
        return alg;
    }


    /**
     * The body is prefix, s2 and the current packed time, so each call reflects the clock at that
     * moment.
     */
    public static String buildCodeC(String s1, String s2) {
        String versionHex;
        String out;
        String prefix;
        prefix = selectPrefix(s1, s2);
        out = prefix;
        out += s2;
        versionHex = buildTimeHex();
        out += versionHex;
        String full = out;
        String lenHex = toPaddedHex(full.length() / 2 + 1, 2);
        String len = lenHex;
        String finalFrame = "";
        finalFrame += len;
        finalFrame += full + checksumHex(len + full);
        return finalFrame;
    }


    /**
     * ver is written as one byte after prefix and s2.
     */
    public static String buildCodeCInt(String s1, String s2, int ver) {
        String out;
        String versionHex;
        String prefix;
        prefix = selectPrefix(s1, s2);
        out = prefix;
        out += s2;
        versionHex = toPaddedHex(ver, 2);
        out += versionHex;
        String full = out;
        String lenHex = toPaddedHex(full.length() / 2 + 1, 2);
        String len = lenHex;
        out = "";
        out += len;
        out += full + checksumHex(len + full);
        return out;
    }


    /**
     * s3 is turned into default-charset bytes and written as a count byte followed by their hex;
     * text longer than 255 bytes has its count truncated to the low 8 bits.
     */
    public static String buildCodeCStr(String s1, String s2, String s3) {
        String out;
        String prefix = selectPrefix(s1, s2);
        byte[] bytes = s3.getBytes();
        out = prefix;
        out += s2;
        out += toPaddedHex(bytes.length, 2);
        out += bytesToHex(bytes);
        String full = out;
        String lenHex = toPaddedHex(full.length() / 2 + 1, 2);
        String len = lenHex;
        out = "";
        out += len;
        out += full + checksumHex(len + full);
        return out;
    }


    /**
     * Same date arithmetic and digest as buildOffsetCode, but the key's low nibble is woven into
     * the month and day fields, and the 20-bit result is rotated before output.
     */
    public static String buildOffsetCodeC(String s1, String s2, Date d1, int amount, int len, int mode) {
        Calendar nowCal = Calendar.getInstance();
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(d1);
        nowCal.setTime(d1);
        if (mode == 0) {
            startCal.add(Calendar.DAY_OF_MONTH, amount);
        } else {
            startCal.add(Calendar.MONTH, amount);
        }
        int yearFlag = startCal.get(Calendar.YEAR) - nowCal.get(Calendar.YEAR) > 0 ? 1 : 0;
        int monthDiff = startCal.get(Calendar.MONTH) - nowCal.get(Calendar.MONTH);
        int dayDiff = startCal.get(Calendar.DAY_OF_MONTH) - nowCal.get(Calendar.DAY_OF_MONTH);
        String digest2 = DigestUtil.digestHex(DigestUtil.encode(s1.substring(4, s1.length()) + s2.substring(0, 6)
                + toPaddedHex(nowCal.get(Calendar.YEAR) - 2000, 2) + toPaddedHex(nowCal.get(Calendar.MONTH) + 1, 2)
                + toPaddedHex(nowCal.get(Calendar.DAY_OF_MONTH), 2)));
        if (digest2.length() == 32) {
            digest2 = digest2.substring(0, 16);
        }
        byte digest2_1X = hexToBytes(digest2)[0];
        byte digest2_2X = hexToBytes(digest2)[1];
        int monthFlag = monthDiff > 0 ? 1 : 0;
        int dayFlag = dayDiff > 0 ? 1 : 0;
        int absMonthDiff = Math.abs(monthDiff);
        int absDayDiff = Math.abs(dayDiff);
        int keyLow = digest2_1X & 0xf;
        // rotation is built from bits 0–1 of absMonthDiff and bits 0–1 of absDayDiff, so it lies
        // in 0–15; a one-month, zero-day span gives 1.
        int rotation = absMonthDiff & 1 | ((absMonthDiff & 2) >> 1 << 1
                | ((absDayDiff & 1) << 2 | (absDayDiff & 2) >> 1 << 3));
        // dayKey keeps absDayDiff bits 2 and up and replaces bits 0–1 with key bits 3 and 2.
        int dayKey = absDayDiff >> 2 << 2 | (keyLow & 8) >> 3 << 1 | (keyLow & 4) >> 2;
        // The month nibble likewise swaps absMonthDiff bits 0–1 for key bits 1 and 0; bits 16 and
        // up hold len with the year and month flags.
        int packed = ((yearFlag & 1) << 1 | len << 2 | monthFlag & 1) << 16
                | ((absMonthDiff >> 2 << 2 | (keyLow & 2) >> 1 << 1 | keyLow & 1) & 0xf) << 12
                | ((dayFlag & 1) << 3 | (dayKey & 0x1f) >> 2) << 8
                | ((dayKey & 3) << 2 | digest2_2X & 3) << 4
                | (digest2_1X & 0xf0) >> 4;
        // Rotate the 20-bit value right by the diff-derived count
        int mask = 0;
        for (int i = 0; i < rotation; i++) {
            mask += 1 << i;
        }
        // Bits shifted out come back starting at bit 19 − rotation, and the output places the
        // rotation count in its lowest nibble, as in buildPeriodCodeB.
        int rotated = packed >> rotation | (mask & packed) << (19 - rotation);
        String padAppend = String.valueOf((rotated & 0xf) << 4 | ((0xf0000 & rotated) >> 16 << 20
                | (0xf000 & rotated) >> 12 << 16 | (rotated & 0xf00) >> 8 << 12 | (rotated & 0xf0) >> 4 << 8)
                | rotation);
        while (padAppend.length() < 7) {
            padAppend = "" + padAppend;
        }
        if (padAppend.length() > 7) {
            padAppend = "";
        }
        return padAppend;
    }


    /**
     * Like buildListCode but with no count byte: each Integer is written as one byte directly
     * after prefix and s2.
     */
    public static String buildListCodeC(String s1, String s2, List list) {
        String out;
        String prefix = selectPrefix(s1, s2);
        String listBody = "";
        for (int i = 0; i < list.size(); i++) {
            listBody = listBody + toPaddedHex(((Integer) list.get(i)).intValue(), 2);
        }
        String identifier = s2;
        out = prefix;
        out += identifier;
        out += listBody;
        String body = out;
        String lengthHex = toPaddedHex(body.length() / 2 + 1, 2);
        String len = lengthHex;
        out = "";
        out = out + len;
        String mid = out + body;
        out = mid + checksumHex(len + body);
        return out;
    }


    /**
     * Fields in order: 12–20, 20–22, two four-character fields at 22–26 and 26–30, one byte at
     * 30–32, and four characters at 32–36.
     */
    public static List parseExtendedRecord(List list, String str) {
        String sv = stripSpaces(str);
        int offset = 12;
        String seg = sv.substring(offset, offset + 8);
        list.add(seg);
        String seg1 = sv.substring(20, 22);
        list.add(seg1);
        String seg2 = sv.substring(22, 26);
        list.add(seg2);
        int offset24 = 26;
        String seg4 = sv.substring(offset24, 30);
        list.add(seg4);
        int offset5 = 30;
        String seg5 = sv.substring(offset5, 32);
        list.add(seg5);
        int offset7 = 32;
        String seg7 = sv.substring(offset7, offset7 + 4);
        list.add(seg7);
        int offset0 = 36;
        int maxLen = (sv.length() - 4);
        // The seventh field, 36–38, is added only when the text has at least 40 characters,
        // because 36 must not exceed length − 4.
        if (offset0 <= maxLen) {
            int offsetLen = offset0;
            String tail = sv.substring(offsetLen, offsetLen + 2);
            list.add(tail);
        }
        return list;
    }


    public static String getCipherMode() {
        String mode = "ECB";
        return mode;
    }


    /**
     * Returns the first four characters of the space-stripped text, but only when it has at least
     * eight; shorter text falls back to a fixed literal.
     */
    public static String extractPrefix(String a) {
        String x = a.replace(" ", "");
        int l = x.length();
        String seg = "";
        if (8 <= l) {
            seg = x.substring(0, 4);
        }
        return seg;
    }


    /**
     * Gives the same frame as buildCodeC for the same arguments at the same moment.
     */
    public static String buildCodeD(String s1, String s2) {
        String out;
        String versionHex;
        String prefix;
        prefix = selectPrefix(s1, s2);
        out = prefix;
        out += s2;
        versionHex = buildTimeHex();
        out += versionHex;
        String full = out;
        String lenHex = toPaddedHex(full.length() / 2 + 1, 2);
        String len = lenHex;
        out = "";
        out += len;
        out += full + checksumHex(len + full);
        return out;
    }


    /**
     * Six-character code from a hash of identifiers, today's date and a quarter-hour slot, with
     * its characters reordered.
     */
    public static String buildTimeCode(String s1, String s2, int offset) {
        String key = s2;
        // A key of eight characters or fewer is replaced by the first 16 hex characters of the
        // digest of s1 plus that key.
        if (key.length() <= 8) {
            key = DigestUtil.digestHex(DigestUtil.encode(s1 + key)).substring(0, 16);
        }
        String prefix = selectPrefix(s1, key);
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR) - 2000;
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        // The −15 and +15 cancel, leaving minutes since midnight plus offset; at 10:20 with offset
        // 30 that is 650.
        int total = cal.get(Calendar.MINUTE) - 15 + hour * 60 + (offset + 15);
        // Capping at 1440 limits the slot to (1440 + 7.5) / 15 = 96; 650 becomes 657.5 / 15 = 43.
        int slot = (int) (((total > 1440 ? 1440 : total) + 7.5) / 15.0);
        String basePart = "ffff" + prefix + key + toPaddedHex(year, 2) + toPaddedHex(month, 2)
                + toPaddedHex(day, 2) + toPaddedHex(slot, 2);
        // Only the last four decimal digits of the hash value are kept. CodeHash.hashHex must
        // return hex that fits in an int, or parseInt throws NumberFormatException.
        int hashNum = Integer.parseInt(CodeHash.hashHex(basePart), 16) % 10000;
        String num = "" + hashNum;
        while (num.length() < 4) {
            num = "" + num;
        }
        String slotPart = String.valueOf(slot);
        if (1 == slotPart.length()) {
            slotPart = "" + slot;
        }
        String layout = num + slotPart;
        // The six characters, hash digits then slot digits, are rearranged by taking source
        // positions 0, 4, 2, 3, 5, 1. "1234" with slot "43" gives "123443" and then "143432".
        char[] src = layout.toCharArray();
        char[] reordered = new char[src.length];
        if (src.length >= 6) {
            reordered[0] = src[0];
            reordered[1] = src[4];
            reordered[2] = src[2];
            reordered[3] = src[3];
            reordered[4] = src[5];
            reordered[5] = src[1];
        }
        return String.valueOf(reordered);
    }


    /**
     * s2 comes before s1 here, followed by the current packed time and then s3; a null s3 is
     * replaced by a fixed literal, and no selectPrefix is applied.
     */
    public static String buildCodeDStr(String s1, String s2, String s3) {
        String out;
        String extra = s3 == null ? "" : s3;
        out = "";
        out += s2;
        out += s1;
        out += buildTimeHex();
        out += extra;
        String body = out;
        String len = toPaddedHex(body.length() / 2 + 1, 2);
        out = "";
        out += len;
        out += body + checksumHex(len + body);
        return out;
    }


    /**
     * Same two-field read as parseSimplePair.
     */
    public static List parseSimpleTail(List list, String str) {
        String sv = stripSpaces(str);
        int offset = 12;
        list.add(sv.substring(offset, 20));
        String seg = sv.substring(20, 22);
        list.add(seg);
        return list;
    }


    /**
     * Parses the whole string as hex without stripping spaces; a space, a non-hex character or a
     * value above 0x7FFFFFFF makes Integer.parseInt throw NumberFormatException.
     */
    public static int parseHexInt(String a) {
        int val = Integer.parseInt(a, 16);
        return val;
    }


    public static String getBlank() {
        String blank = "";
        return blank;
    }


    /**
     * Frames only prefix and s2, the minimal layout that buildCodeF, buildCodeI, buildCodeJ and
     * buildCodeK also produce.
     */
    public static String buildCodeE(String s1, String s2) {
        String out;
        String prefix = selectPrefix(s1, s2);
        out = prefix;
        out += s2;
        String full = out;
        String len = toPaddedHex(full.length() / 2 + 1, 2);
        out = "";
        out += len;
        out += full + checksumHex(len + full);
        return out;
    }


    /**
     * v is written as one byte after prefix and s2.
     */
    public static String buildCodeEInt(String s1, String s2, int v) {
        String out;
        String prefix = selectPrefix(s1, s2);
        out = prefix;
        out += s2;
        out += toPaddedHex(v, 2);
        String full = out;
        String len = toPaddedHex(full.length() / 2 + 1, 2);
        out = "";
        out += len;
        out += full + checksumHex(len + full);
        return out;
    }


    /**
     * Order is s1, s3, s2, then the current packed time; s1 is used without selectPrefix.
     */
    public static String buildCodeEStr(String s1, String s2, String s3) {
        String out;
        out = "";
        out += s1;
        out += s3;
        out += s2;
        out += buildTimeHex();
        String full = out;
        String hexFull = toPaddedHex(full.length() / 2 + 1, 2);
        out = "";
        out += hexFull;
        out += full + checksumHex(hexFull + full);
        return out;
    }


    /**
     * Same two-field read as parseSimplePair.
     */
    public static List parseShortTail(List list, String str) {
        String sv = stripSpaces(str);
        int offset = 12;
        list.add(sv.substring(offset, 20));
        String seg = sv.substring(20, 22);
        list.add(seg);
        return list;
    }


    // Current local time packed like encodeDateTimeHex
    private static String buildTimeHex() {
        // Reads the device clock in the default time zone at each call. The same masks as
        // encodeDateTimeHex apply, but here the year is always reduced by 2000.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR) - 2000;
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int composite = (cal.get(Calendar.SECOND) & 0x3f) + ((year << 26 & 0xfc000000) + (month << 22 & 0x3c00000)
                + (day << 17 & 0x3e0000) + (hour << 12 & 0x1f000) + (minute << 6 & 0xfc0));
        return toPaddedHex(composite, 8);
    }


    // XOR of all bytes of the hex string, as two hex digits
    public static String checksumHex(String hex) {
        // Odd input lengths lose their last character in hexToBytes. Bytes are sign-extended when
        // XORed into the int, but keeping the last two hex digits removes that effect. Example:
        // "0312" gives 0x03 ^ 0x12 = 0x11, the text "11".
        byte[] bytes = hexToBytes(hex);
        int checksum = 0;
        for (int i = 0; i < bytes.length; i++) {
            checksum ^= bytes[i];
        }
        return toPaddedHex(checksum, 2);
    }


    public static String buildCodeF(String s1, String s2) {
        String out;
        String prefix = selectPrefix(s1, s2);
        out = prefix;
        out += s2;
        String full = out;
        String len = toPaddedHex(full.length() / 2 + 1, 2);
        out = "";
        out += len;
        out += full + checksumHex(len + full);
        return out;
    }


    /**
     * s1 is written directly, and value takes two bytes.
     */
    public static String buildCodeFInt(String s1, String s2, int value) {
        String out;
        out = "";
        out += s1;
        out += s2;
        out += toPaddedHex(value, 4);
        String full = out;
        String len = toPaddedHex(full.length() / 2 + 1, 2);
        out = "";
        out += len;
        out += full + checksumHex(len + full);
        return out;
    }


    /**
     * Gives the same frame as buildCodeStrings for the same arguments.
     */
    public static String buildCodeFStr(String s1, String s2, String s3) {
        String out;
        String prefix = selectPrefix(s1, s2);
        out = prefix;
        out += s2;
        out += s3;
        String full = out;
        String len = toPaddedHex(full.length() / 2 + 1, 2);
        out = "";
        out += len;
        out += full + checksumHex(len + full);
        return out;
    }


    /**
     * Same two-field read as parseSimplePair.
     */
    public static List parseSimpleTailF(List list, String str) {
        String sv = stripSpaces(str);
        int offset = 12;
        list.add(sv.substring(offset, 20));
        String seg = sv.substring(20, 22);
        list.add(seg);
        return list;
    }


    /**
     * s1 and s2 are both written unconditionally.
     */
    public static String buildCodeG(String s1, String s2) {
        String out;
        out = "";
        out += s1;
        out += s2;
        String full = out;
        String len = toPaddedHex(full.length() / 2 + 1, 2);
        out = "";
        out += len;
        out += full + checksumHex(len + full);
        return out;
    }


    /**
     * value is written as one byte after s1 and s2.
     */
    public static String buildCodeGInt(String s1, String s2, int value) {
        String out;
        out = "";
        out += s1;
        out += s2;
        out += toPaddedHex(value, 2);
        String full = out;
        String len = toPaddedHex(full.length() / 2 + 1, 2);
        out = "";
        out += len;
        out += full + checksumHex(len + full);
        return out;
    }


    /**
     * A fixed "0000", two zero bytes, sits between s2 and the text's byte count and is included in
     * the length byte.
     */
    public static String buildCodeGStr(String s1, String s2, String s3) {
        String out;
        String prefixKey = selectPrefix(s1, s2);
        String hex = bytesToHex(s3.getBytes());
        out = "" + prefixKey;
        out = out + s2;
        out += "0000";
        out += toPaddedHex(hex.length() / 2, 2);
        out += hex;
        String frame = out;
        String len = toPaddedHex(frame.length() / 2 + 1, 2);
        out = "";
        out += len;
        out += frame + checksumHex(len + frame);
        return out;
    }


    public static List parseSimpleTailG(List list, String str) {
        String sv = stripSpaces(str);
        int offset = 12;
        list.add(sv.substring(offset, 20));
        String seg = sv.substring(20, 22);
        list.add(seg);
        return list;
    }


    /**
     * Writes at error level through android.util.Log, and only when Constants.DEBUGGABLE is true;
     * otherwise the message is dropped.
     */
    public static void logDebug(String message) {
        if (Constants.DEBUGGABLE) {
            Log.e("", message);
        }
    }


    /**
     * Wraps any hex payload in the length-and-checksum frame with nothing added. "0102" gives
     * length "03", checksum 03^01^02 = 0x00, and the frame "03010200".
     */
    public static String buildRawCode(String payload) {
        String out;
        String padded = "" + payload;
        String len = toPaddedHex(padded.length() / 2 + 1, 2);
        out = "";
        out += len;
        out += padded + checksumHex(len + padded);
        return out;
    }


    /**
     * Gives the same frame as buildCodeG for the same arguments.
     */
    public static String buildCodeH(String s1, String s2) {
        String out;
        out = "";
        out += s1;
        out += s2;
        String full = out;
        String len = toPaddedHex(full.length() / 2 + 1, 2);
        out = "";
        out += len;
        out += full + checksumHex(len + full);
        return out;
    }


    /**
     * Like buildCodeGStr, but with a different fixed filler between s2 and the count byte.
     */
    public static String buildCodeHStr(String s1, String s2, String s3) {
        String out;
        String prefixKey = selectPrefix(s1, s2);
        String hex = bytesToHex(s3.getBytes());
        out = "" + prefixKey;
        out = out + s2;
        out += "";
        out += toPaddedHex(hex.length() / 2, 2);
        out += hex;
        String frame = out;
        String len = toPaddedHex(frame.length() / 2 + 1, 2);
        out = "";
        out += len;
        out += frame + checksumHex(len + frame);
        return out;
    }


    /**
     * The third entry comes from 22–24 only when the text is longer than 24 characters; otherwise
     * a fixed literal is added, so the list always grows by three.
     */
    public static List parseOptionalTail(List list, String str) {
        String sv = stripSpaces(str);
        int offset = 12;
        list.add(sv.substring(offset, 20));
        String seg = sv.substring(20, 22);
        list.add(seg);
        int lowerBound = 24;
        int length = sv.length();
        if (lowerBound >= length) {
            list.add("");
        } else {
            String trailer = sv.substring(22, 24);
            list.add(trailer);
        }
        return list;
    }


    // Reverse of encodeDateTimeHex, formatted with dateTimeFormat
    private static String hexToDateString(String hexValue) {
        // Only values up to 0x7FFFFFFF parse. Larger ones make parseInt throw before the try
        // block, so that exception reaches the caller.
        int hex = Integer.parseInt(hexValue, 16);
        int year = ((hex & 0xfc000000) >> 26) + 2000;
        int month = (hex & 0x3c00000) >> 22;
        int day = (hex & 0x3e0000) >> 17;
        int hour = (hex & 0x1f000) >> 12;
        int minute = (hex & 0xfc0) >> 6;
        int second = hex & 63;
        String dateStr = "";
        try {
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, hence month − 1. Calendar.set is lenient by default,
            // so day 0 or minute 63 roll into neighbouring fields instead of failing.
            calendar.set(year, month - 1, day, hour, minute, second);
            Date date = calendar.getTime();
            dateStr = dateTimeFormat.format(date);
        } catch (Exception e) {
            // Leaves the result empty
        }
        return dateStr;
    }


    public static String buildCodeI(String s1, String s2) {
        String out;
        String prefix = selectPrefix(s1, s2);
        out = prefix;
        out += s2;
        String full = out;
        String len = toPaddedHex(full.length() / 2 + 1, 2);
        out = "";
        out += len;
        out += full + checksumHex(len + full);
        return out;
    }


    /**
     * Writes s1, s2 and s3 in order, with no selectPrefix.
     */
    public static String buildCodeIStr(String s1, String s2, String s3) {
        String out;
        out = "";
        out += s1;
        out += s2;
        out += s3;
        String full = out;
        String len = toPaddedHex(full.length() / 2 + 1, 2);
        out = "";
        out += len;
        out += full + checksumHex(len + full);
        return out;
    }


    /**
     * Reads the same three fields as parseTripleA.
     */
    public static List parseTripleI(List list, String str) {
        String sv = stripSpaces(str);
        int offset = 12;
        list.add(sv.substring(offset, 20));
        list.add(sv.substring(20, 22));
        list.add(sv.substring(22, 24));
        return list;
    }


    /**
     * Removes only the ASCII space character; tabs and line breaks stay and would shift every
     * fixed offset the parsers use.
     */
    private static String stripSpaces(String str) {
        String replaced = str.replace(" ", "");
        return replaced;
    }


    public static String buildCodeJ(String s1, String s2) {
        String out;
        String prefix = selectPrefix(s1, s2);
        out = prefix;
        out += s2;
        String full = out;
        String len = toPaddedHex(full.length() / 2 + 1, 2);
        out = "";
        out += len;
        out += full + checksumHex(len + full);
        return out;
    }


    /**
     * Gives the same frame as buildCodeCStr for the same arguments.
     */
    public static String buildCodeJStr(String s1, String s2, String s3) {
        String out;
        String prefix = selectPrefix(s1, s2);
        byte[] bytes = s3.getBytes();
        int length = bytes.length;
        out = "" + prefix;
        out += s2;
        out += toPaddedHex(length, 2);
        out += bytesToHex(bytes);
        String full = out;
        String len = toPaddedHex(full.length() / 2 + 1, 2);
        out = "";
        out += len;
        out += full + checksumHex(len + full);
        return out;
    }


    /**
     * Reads the same three fields as parseTripleA.
     */
    public static List parseTripleJ(List list, String str) {
        String sv = stripSpaces(str);
        int offset = 12;
        list.add(sv.substring(offset, 20));
        list.add(sv.substring(20, 22));
        list.add(sv.substring(22, 24));
        return list;
    }


    public static String buildCodeK(String s1, String s2) {
        String out;
        String prefix = selectPrefix(s1, s2);
        out = prefix;
        out += s2;
        String full = out;
        String len = toPaddedHex(full.length() / 2 + 1, 2);
        out = "";
        out += len;
        out += full + checksumHex(len + full);
        return out;
    }


    /**
     * Reads the same three fields as parseTripleA.
     */
    public static List parseTripleK(List list, String str) {
        String sv = stripSpaces(str);
        int offset = 12;
        list.add(sv.substring(offset, 20));
        list.add(sv.substring(20, 22));
        list.add(sv.substring(22, 24));
        return list;
    }


    // The first value is only used when the second one is exactly 8 characters long
    private static String selectPrefix(String s1, String s2) {
        // s2 must be non-null, and its length alone decides the result; any other length, such as
        // 16, yields a fixed literal.
        int len = s2.length();
        int threshold = 8;
        if (threshold != len) {
            return "";
        }
        return s1;
    }


    /**
     * Same two-field read as parseSimplePair.
     */
    public static List parseSimpleL(List list, String str) {
        String sv = stripSpaces(str);
        int offset = 12;
        list.add(sv.substring(offset, 20));
        String seg = sv.substring(20, 22);
        list.add(seg);
        return list;
    }


    public static List parseSimpleM(List list, String str) {
        String sv = stripSpaces(str);
        int offset = 12;
        list.add(sv.substring(offset, 20));
        String seg = sv.substring(20, 22);
        list.add(seg);
        return list;
    }


    /**
     * Characters 22–26 stay as hex text, while the next four bytes are converted to decimal and
     * joined with no separators. Bytes "0A" "01" "1E" "00" therefore add "101300", and a trailing
     * byte at 34–36 follows.
     */
    public static List parseExtendedN(List list, String str) {
        String sv = stripSpaces(str);
        int offset = 12;
        list.add(sv.substring(offset, 20));
        list.add(sv.substring(20, 22));
        String segB4 = sv.substring(22, 24);
        String segB3 = sv.substring(24, 26);
        String segB2 = sv.substring(26, 28);
        String segB1 = sv.substring(28, 30);
        String segB0 = sv.substring(30, 32);
        String segB5 = sv.substring(32, 34);
        String concat = "" + segB4 + "" + segB3 + "" + Integer.parseInt(segB2, 16) + ""
                + Integer.parseInt(segB1, 16) + "" + Integer.parseInt(segB0, 16) + ""
                + Integer.parseInt(segB5, 16);
        list.add(concat);
        String trailer = sv.substring(34, 36);
        list.add(trailer);
        return list;
    }


    /**
     * Fields: 8 characters, three single bytes, an 8-character block at 26–34, and one byte at
     * 34–36.
     */
    public static List parseRecordO(List list, String str) {
        String sv = stripSpaces(str);
        String seg = sv.substring(12, 20);
        list.add(seg);
        int debugInt = 20;
        seg = sv.substring(debugInt, 22);
        list.add(seg);
        int debugInt2 = 22;
        seg = sv.substring(debugInt2, 24);
        list.add(seg);
        int debugInt3 = 24;
        seg = sv.substring(debugInt3, 26);
        list.add(seg);
        int debugInt4 = 26;
        seg = sv.substring(debugInt4, 34);
        list.add(seg);
        int debugInt5 = 34;
        seg = sv.substring(debugInt5, 36);
        list.add(seg);
        return list;
    }


    /**
     * Seven consecutive one-byte fields follow the leading 8-character one, ending at character
     * 34.
     */
    public static List parseRecordP(List list, String str) {
        String sv = stripSpaces(str);
        String seg = sv.substring(12, 20);
        list.add(seg);
        int offset = 20;
        seg = sv.substring(offset, 22);
        list.add(seg);
        int offset2 = 22;
        seg = sv.substring(offset2, 24);
        list.add(seg);
        int offset3 = 24;
        seg = sv.substring(offset3, 26);
        list.add(seg);
        int offset4 = 26;
        seg = sv.substring(offset4, offset4 + 2);
        list.add(seg);
        int offset5 = 28;
        seg = sv.substring(offset5, 30);
        list.add(seg);
        int offset6 = 30;
        seg = sv.substring(offset6, 32);
        list.add(seg);
        int offset7 = 32;
        seg = sv.substring(offset7, 34);
        list.add(seg);
        return list;
    }


    /**
     * Same two-field read as parseSimplePair.
     */
    public static List parseRecordQ(List list, String str) {
        String sv = stripSpaces(str);
        String seg = sv.substring(12, 20);
        list.add(seg);
        int offset = 20;
        seg = sv.substring(offset, 22);
        list.add(seg);
        return list;
    }


    public static List parseRecordR(List list, String str) {
        String sv = stripSpaces(str);
        List accumulator = list;
        String current = sv.substring(12, 20);
        accumulator.add(current);
        int offset = 20;
        current = sv.substring(offset, 22);
        accumulator.add(current);
        return accumulator;
    }


    public static List parseRecordS(List list, String str) {
        String sv = stripSpaces(str);
        List accumulator = list;
        String current = sv.substring(12, 20);
        accumulator.add(current);
        int offset = 20;
        current = sv.substring(offset, 22);
        accumulator.add(current);
        return accumulator;
    }


    public static List parseRecordT(List list, String str) {
        String sv = stripSpaces(str);
        List accumulator = list;
        String current = sv.substring(12, 20);
        accumulator.add(current);
        int offset = 20;
        current = sv.substring(offset, 22);
        accumulator.add(current);
        return accumulator;
    }


    public static List parseRecordU(List list, String str) {
        String sv = stripSpaces(str);
        List accumulator = list;
        String current = sv.substring(12, 20);
        accumulator.add(current);
        int offset = 20;
        current = sv.substring(offset, 22);
        accumulator.add(current);
        return accumulator;
    }


    /**
     * After the first two fields come two four-character fields at 22–30 and five eight-character
     * blocks from 30 to 70; the stripped text needs at least 70 characters.
     */
    public static List parseRecordV(List list, String str) {
        String sv = stripSpaces(str);
        List accumulator = list;
        String current = sv.substring(12, 20);
        accumulator.add(current);
        int offset = 20;
        current = sv.substring(offset, 22);
        accumulator.add(current);
        int offset2 = 22;
        current = sv.substring(offset2, 26);
        accumulator.add(current);
        int offset3 = 26;
        current = sv.substring(offset3, 30);
        accumulator.add(current);
        int offset4 = 30;
        current = sv.substring(offset4, 38);
        accumulator.add(current);
        int offset5 = 38;
        current = sv.substring(offset5, 46);
        accumulator.add(current);
        int offset6 = 46;
        current = sv.substring(offset6, 54);
        accumulator.add(current);
        int offset7 = 54;
        current = sv.substring(offset7, 62);
        accumulator.add(current);
        int offset8 = 62;
        current = sv.substring(offset8, 70);
        accumulator.add(current);
        return accumulator;
    }


    public static List parseRecordW(List list, String str) {
        String sv = stripSpaces(str);
        List accumulator = list;
        String current = sv.substring(12, 20);
        accumulator.add(current);
        int offset = 20;
        current = sv.substring(offset, 22);
        accumulator.add(current);
        return accumulator;
    }


    public static List parseRecordX(List list, String str) {
        String sv = stripSpaces(str);
        List accumulator = list;
        String current = sv.substring(12, 20);
        accumulator.add(current);
        int offset = 20;
        current = sv.substring(offset, 22);
        accumulator.add(current);
        return accumulator;
    }


    /**
     * The two one-byte fields at 28–32 are added only when the text has at least 34 characters;
     * shorter input yields four entries.
     */
    public static List parseRecordY(List list, String str) {
        String sv = stripSpaces(str);
        List accumulator = list;
        String current = sv.substring(12, 20);
        accumulator.add(current);
        int offset = 20;
        current = sv.substring(offset, 22);
        accumulator.add(current);
        int offset2 = 22;
        current = sv.substring(offset2, 26);
        accumulator.add(current);
        int offset3 = 26;
        current = sv.substring(offset3, 28);
        accumulator.add(current);
        int length = sv.length();
        if (length >= 34) {
            accumulator.add(sv.substring(28, 30));
            accumulator.add(sv.substring(30, 32));
        }
        return accumulator;
    }


    /**
     * Same two-field read as parseSimplePair.
     */
    public static List parseRecordZ(List list, String str) {
        String sv = stripSpaces(str);
        List accumulator = list;
        String current = sv.substring(12, 20);
        accumulator.add(current);
        int offset = 20;
        current = sv.substring(offset, 22);
        accumulator.add(current);
        return accumulator;
    }
}
