package com.quadevel.prayertimes.allah.utils

import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Patterns
import androidx.core.text.HtmlCompat
import java.text.DecimalFormat
import java.util.Locale
import java.util.Random
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AppTextUtils {

    /**
     * Math.random() lies in [0, 1), so the scaled value lies in [1, 10001) and flooring yields 1
     * to 10000 inclusive.
     */
    fun generateRandNumber(): Int {
        return Math.floor(Math.random() * 10000 + 1).toInt()
    }

    /**
     * Returns a value in min..max inclusive, e.g. randInt(3, 5) gives 3, 4 or 5; max must be at
     * least min, otherwise the bound passed to nextInt is not positive and it throws.
     */
    fun randInt(min: Int, max: Int): Int {
        // create instance of Random class
        val rand = Random()
        return rand.nextInt(max - min + 1) + min
    }

    companion object {
        const val TAG = "AppTextUtils"

        /**
         * Treats null, "", "null" in any letter case and exactly one space as empty; two spaces or
         * a tab still count as text.
         */
        @JvmStatic
        fun isNotNullOrEmptyText(input: String?): Boolean = !(input.isNullOrEmpty() || input.equals("null", ignoreCase = true) || " " == input)

        /**
         * Exact negation of isNotNullOrEmptyText, so the same four inputs count as empty.
         */
        @JvmStatic
        fun isTextNullOrEmpty(input: String?): Boolean = input.isNullOrEmpty() || input.equals("null", ignoreCase = true) || " " == input

        @JvmStatic
        fun setNullTextToBlank(input: String?): String? = if (isTextNullOrEmpty(input)) "" else input

        /**
         * The fallback here is the two-character "00", unlike setNullTextToZero, which yields "0".
         */
        @JvmStatic
        fun setNullTextToZERO(input: String?): String? = if (isTextNullOrEmpty(input)) "00" else input

        @JvmStatic
        fun replaceZeroWithBlank(input: String): String = if (isTextNullOrEmpty(input) || "0" == input) "" else input

        /**
         * Anything that is not a positive number becomes "0": "-3", "abc" and "0.0" all map to
         * "0", while "2.5" is returned as is.
         */
        @JvmStatic
        fun setNullTextToZero(input: String): String = if (!isNonZeroNumericValue(input)) "0" else input

        /**
         * The result starts with a space so it can follow a number directly, e.g. appendS(3,
         * "day") gives " days" and appendS(1, "day") or appendS(0, "day") gives " day".
         */
        fun appendS(value: Int, key: String): String = if (value > 1) " $key" + "s" else " $key"

        /**
         * Only the first character is upper-cased, using the device locale; the rest is kept
         * unchanged, and "null" or a single space gives "".
         */
        fun capitalizeFirstLetter(str: String): String {
            return if (isNotNullOrEmptyText(str)) str.substring(0, 1).uppercase(Locale.getDefault()) + str.substring(1)
            else ""
        }

        /**
         * Takes the text before the first single space, so "Ali Khan" gives "Ali" and a name with
         * a leading space gives "".
         */
        fun getFirstNameFromFullName(fullName: String): String {
            return if (isNotNullOrEmptyText(fullName)) fullName.split(" ")[0]
            else ""
        }

        fun toTitleCase(input: String): String {
            if (isTextNullOrEmpty(input)) {
                return ""
            }
            var newString: String
            try {
                // Splitting on single spaces leaves empty pieces for repeated spaces; skipping
                // them collapses the gaps, so "hello  world" becomes "Hello World".
                val s = input.split(" ")
                var res = ""
                for (string in s) {
                    if (string.isNotEmpty()) {
                        // Only the first char of each word is upper-cased, so "mcDONALD" becomes
                        // "McDONALD".
                        res += "${string[0].uppercaseChar()}${string.substring(1)} "
                    }
                }
                // Removes the trailing space added after the last word.
                newString = res.trim { it <= ' ' }
                return newString
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return input
        }

        /*Validate for password Characters*/
        fun isValidPassword(password: String): Boolean {
            return isNotNullOrEmptyText(password) && password.length > 5
        }

        /**
         * Besides six to twenty characters, requires an upper-case letter, a lower-case letter,
         * and either a digit or one of #?!@$%^&*-; "Abcdef1" passes, while "abcdef1" fails for
         * lack of a capital.
         */
        fun isValidPasswordV2(password: String): Boolean {
            return isNotNullOrEmptyText(password) && password.length > 5 && (isValidPattern("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9]).{6,20}$", password) || isValidPattern("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[#?!@\$%^&*-]).{6,20}\$", password))
        }

        /**
         * matches() needs the whole input to fit the pattern, not just a substring of it.
         */
        private fun isValidPattern(s: String, password: String): Boolean {
            val pattern = Pattern.compile(s)
            val matcher = pattern.matcher(password)
            return matcher.matches()
        }

        fun getOtpFromMessageContent(message: String?): String {
            if (isTextNullOrEmpty(message)) {
                return ""
            }

            var otp: String
            try {
                // Each match is a run of word characters containing at least two digits; the loop
                // returns the first match that is exactly 5 or 6 characters long, e.g. "code
                // 482913 valid" yields "482913".
                val p = Pattern.compile("\\w+([0-9]+)\\w+([0-9]+)")
                val m = p.matcher(message)
                while (m.find()) {
                    if (isNotNullOrEmptyText(m.group()) && (5 == m.group().length || 6 == m.group().length)) {
                        otp = m.group()
                        return otp
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached when no match has a fitting length or the regex throws.
            otp = ""
            return otp
        }

        fun isValidOtp(otp: String): Boolean {
            // Requires 5 or 6 characters that parse as a number; "12345" passes, while "1234"
            // fails on length.
            return isNotNullOrEmptyText(otp) && isStringNumeric(otp) && (5 == otp.length || 6 == otp.length)
        }

        fun isValidPinCode(pinCode: String): Boolean {
            // A six-character number whose first character is a digit from 1 to 9, so "560001"
            // passes and "060001" fails.
            return isNotNullOrEmptyText(pinCode) && 6 == pinCode.length && isStringNumeric(pinCode) && (pinCode[0].toString().toIntOrNull() ?: 0) > 0
        }

        fun getMobileNumber(number: String): String {
            if (isTextNullOrEmpty(number)) {
                return ""
            }
            AppLog.e("Number=>$number")
            // Removes "+91" wherever it occurs, then keeps the rest only if it is a valid
            // ten-digit number: "+919876543210" gives "9876543210".
            val mobileNumber = number.replace("+91", "")
            return if (isValidPhoneNumber(mobileNumber)) mobileNumber else ""
        }

        fun isValidPhoneNumber(number: String): Boolean {
            return try {
                // The toInt on the first character can throw for inputs such as "-123456789",
                // which still parse as numeric; the catch turns that into false.
                isNotNullOrEmptyText(number) && (number.length == 10 && isStringNumeric(number) && number[0].toString().toInt() > 0)
            } catch (e: Exception) {
                false
            }
        }

        fun isValidContactNumber(number: String): Boolean {
            // Accepts ten characters not starting with 0, or eleven starting with 0, e.g.
            // "9876543210" and "09876543210"; a non-digit first character makes toIntOrNull null
            // and the result false.
            return isNotNullOrEmptyText(number) && (
                    number[0].toString().toIntOrNull()?.let {
                        isStringNumeric(number) && ((number.length == 10 || number.length == 11) && ((number.length == 10 && it > 0) || (number.length == 11 && it == 0)))
                    } ?: false
                    )
        }

        fun isValidEmail(target: CharSequence): Boolean {
            // Android's built-in Patterns.EMAIL_ADDRESS has to match the whole text.
            return if (isTextNullOrEmpty(target.toString())) false else Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }

        fun isValidEmail(email: String?): Boolean {
            if (isTextNullOrEmpty(email)) {
                return false
            }
            val regex = "^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$"
            val p: Pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
            val m = p.matcher(email)
            return m.find()
        }

        fun isStringNumeric(number: String): Boolean {
            return try {
                number.toDouble()
                true
            } catch (nfe: Exception) {
                false
            }
        }

        fun removeAllSpecialCharacterExceptSpaceFromString(myString: String): String {
            // Every character other than a letter, digit, underscore or hyphen becomes a space,
            // keeping the length: "a.b@c-d" gives "a b c-d".
            return myString.replace("[^\\w-]".toRegex(), " ")
        }

        /**
         * True only for values above zero: "0", "0.0", "-2" and unparsable text all give false.
         */
        fun isNonZeroNumericValue(input: String): Boolean {
            return if (isTextNullOrEmpty(input) || "0" == input) {
                false
            } else try {
                input.toDouble() > 0
            } catch (e: NumberFormatException) {
                false
            }
        }

        fun convertToReadableDecimal(inputNumber: String): String {
            // Non-positive or unparsable input is returned untouched.
            if (!isNonZeroNumericValue(inputNumber)) return inputNumber

            var outputNumber: String
            try {
                // With "##.00", two decimals are always shown and no leading zero is forced, so
                // "3.14159" gives "3.14" and "0.5" gives ".50"; the separator follows the default
                // locale.
                val formatter = DecimalFormat("##.00")
                outputNumber = formatter.format(inputNumber.toDouble())
            } catch (e: Exception) {
                outputNumber = inputNumber
            }
            AppLog.e("inputNumber=>$inputNumber")
            AppLog.e("outputNumber=>$outputNumber")
            return outputNumber
        }

        fun formatFloatValue(input: String): String {
            var newData = "0"
            if (isNotNullOrEmptyText(input)) {
                try {
                    // Rounds to two places via Double, so "3.14159" gives "3.14" and "5" gives
                    // "5.0"; zero, negative or unparsable input leaves the result at "0".
                    val d = Math.round(input.toDouble() * 100.0) / 100.0
                    if (d > 0) {
                        newData = d.toString()
                    }
                } catch (e: NumberFormatException) {
                }
            }
            return newData
        }

        fun stringFloatToInt(txt: String): String {
            // Truncates toward zero, e.g. "7.9" gives "7"; non-positive input gives "".
            return if (isNonZeroNumericValue(txt)) txt.toDouble().toInt().toString() + "" else ""
        }

        fun stringFloatToIntV2(input: String): Int {
            // Same truncation, but falls back to 1 instead of an empty string.
            return if (isNonZeroNumericValue(input)) input.toDouble().toInt() else 1
        }

        fun floatToTwoDecimalString(input: Double): String {
            // No padding is added: 2.0 gives "2.0", not "2.00".
            val df = Math.round(input * 100.0) / 100.0
            return df.toString()
        }

        fun removeDecimal(input: String): String {
            var value = input
            if (input.contains(".")) {
                // "12.75" gives "12"; a leading dot gives "".
                value = input.substring(0, input.indexOf("."))
            }
            return value
        }

        fun valueAfterDecimal(s: String): String {
            // With no dot, indexOf returns -1, so the substring starts at 0 and the whole string
            // comes back; "12.75" gives "75".
            return s.substring(s.indexOf(".") + 1)
        }

        fun isValidUrl(txt: String): Boolean {
            return isNotNullOrEmptyText(txt) && (txt.startsWith("http://") || txt.startsWith("https://"))
        }

        fun isValidImageUrl(txt: String): Boolean {
            return isNotNullOrEmptyText(txt) && (txt.startsWith("http://") || txt.startsWith("https://"))
        }

        fun isValidJson(input: String?): Boolean {
            if (isTextNullOrEmpty(input)) {
                return false
            }
            // Tries an object first, then an array; a bare value such as 5 fails both and gives
            // false.
            return try {
                JSONObject(input)
                true
            } catch (e: JSONException) {
                try {
                    JSONArray(input)
                    true
                } catch (e1: JSONException) {
                    false
                }
            }
        }

        /**
         * TextUtils.htmlEncode escapes characters such as <, >, & and quotes.
         */
        fun encodeHTML(input: String?): String {
            return if (isTextNullOrEmpty(input)) {
                ""
            } else TextUtils.htmlEncode(input)
        }

        /**
         * Parses the text as HTML and keeps only its plain text, so tags drop out and entities
         * such as &amp; become &.
         */
        fun decodeHTML(input: String?): String {
            return if (isTextNullOrEmpty(input)) {
                ""
            } else Html.fromHtml(input).toString()
        }

        fun showHtml(source: String?): Spanned? {
            // setNullTextToBlank turns null, "null" and " " into "", so those inputs give an empty
            // Spanned rather than null.
            return setNullTextToBlank(source)?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        }

        fun listToCommaSeparatedString(source: List<String>): String {
            if (source.isEmpty()) {
                return ""
            }
            val tempMap = mutableListOf<String>()
            for (item in source) {
                if (isNotNullOrEmptyText(item)) {
                    tempMap.add(item)
                }
            }
            // List.toString renders "[a, b]", so stripping the brackets leaves "a, b"; brackets
            // inside items are removed too.
            return tempMap.toString().replace("[", "").replace("]", "").trim { it <= ' ' }
        }

        fun listToCommaSeparatedSource(source: List<String>): String {
            // Removes every space, including those inside items, and does not skip blanks: ["a b",
            // "c"] gives "ab,c".
            return if (source.isNotEmpty()) source.toString().replace(" ", "").replace("[", "").replace("]", "").trim { it <= ' ' } else ""
        }

        private fun rand(low: Int, high: Int): Int {
            val r = Random()
            // Returns low up to high - 1; high must exceed low.
            return r.nextInt(high - low) + low
        }

        fun isFileAlreadySelected(currentFilePath: String?, filePaths: List<String>?): Boolean {
            var isExist = false
            if (filePaths != null && filePaths.isNotEmpty()) {
                try {
                    val myUri = Uri.parse(currentFilePath)
                    for (path in filePaths) {
                        val uri = Uri.parse(path)
                        if (myUri.lastPathSegment.equals(uri.lastPathSegment, ignoreCase = true)) {
                            isExist = true
                            break
                        }
                    }
                } catch (e: Exception) {
                }
            }
            return isExist
        }

        fun versionCompare(str1: String, str2: String): Int {
            val vals1 = str1.split("\\.".toRegex()).toTypedArray()
            val vals2 = str2.split("\\.".toRegex()).toTypedArray()
            var i = 0
            // Skips leading parts that are equal as strings; for "1.2.10" against "1.2.9" it stops
            // at index 2.
            while (i < vals1.size && i < vals2.size && vals1[i] == vals2[i]) {
                i++
            }

            // The differing parts compare as integers, giving 1 for that example. If one list runs
            // out first, the longer one is larger, so "1.2" against "1.2.0" gives -1. Non-numeric
            // parts make Integer.valueOf throw.
            return if (i < vals1.size && i < vals2.size) {
                Integer.signum(Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i])))
            } else Integer.signum(vals1.size - vals2.size)
        }
    }
}
