/*
 * Checks form input text; the nullable-input checks reject null or empty text unless an
 * isEmptyValid flag accepts it. Regex checks compile a companion pattern on every call and pass
 * when find locates a match, and most patterns are anchored with ^ and $, so the whole string must
 * fit. Password checking splits into a length test and a digit test, and messageForInvalidPassword
 * follows the same order to pick its message.
 */
package com.daldara.arinpark

import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.StringDesc

import org.example.library.MR

class Validator {

    companion object {
        val REGEX_EMAIL = "^[\\w-\\.]+@([\\w-]+\\.)+[\\w-]{2,4}$"
        /**
         * Lookaheads require a digit, a lowercase letter and a non-alphanumeric character, and
         * forbid whitespace; .{6,} then sets the six-character minimum.
         */
        val REGEX_PASSWORD = "^(?=.*[0-9])(?=.*[a-z])(?=.*[^A-Za-z0-9])(?=\\S+$).{6,}$"
        /**
         * Allows an optional leading plus, then 8 to 13 digits, each of which may be preceded by
         * separator characters.
         */
        val REGEX_PHONE = "^((\\+)?)([\\s-.\\(\\)]*\\d){8,13}$"
        val REGEX_OLD_PLATE = "^((VI|AB|A|AL|O|AV|BA|B|BU|CC|CA|S|CS|CE|CR|C|CO|CU|GI|GE|GC|GR|GU|SS|H|HU|IB|PM|J|LO|LE|LU|L|M|ML|MU|MA|NA|OU|OR|P|PO|SA|SG|SE|SO|T|TF|TE|TO|V|VA|BI|ZA|Z)([0-9]{4}[A-Z]{1,2}|[0-9]{5,6}))$"
        val REGEX_NEW_PLATE = "^([0-9]{4}[BCDFGHJKLMNPRSTVWXYZ]{3})$"
        val REGEX_ONE_NUMBER = ".*\\d+.*"
        val REGEX_NIF = "^((\\d{8}[A-Za-z])|([A-Za-z]\\d{7}[0-9A-Za-z]))$"
        val RESET_CODE_LENGTH = 8
        val MINIMUM_LENGTH = 2
    }

    fun isValidEmail(email: String?): Boolean{
        if (email.isNullOrEmpty()) return false
        val regex = REGEX_EMAIL.toRegex()
        return regex.find(email) != null
    }

    fun isValidComplexPassword(password: String?): Boolean{
        if (password.isNullOrEmpty()) return false
        val regex = REGEX_PASSWORD.toRegex()
        return regex.find(password) != null
    }

    /**
     * For example, "abc12" fails the length test at five characters, and "abcdef" fails the digit
     * test.
     */
    fun isValidPassword(password: String?): Boolean {
        if (password.isNullOrEmpty()) return false
        return isValidPasswordLength(password) && isSecurePassword(password)
    }


    fun isValidPasswordLength(password: String): Boolean {
        return password.length > 5
    }

    fun isSecurePassword(password: String): Boolean {
        // The leading and trailing .* leave this pattern unanchored, so one digit anywhere is
        // enough.
        val regex = REGEX_ONE_NUMBER.toRegex()
        return regex.find(password) != null
    }

    /**
     * Without the flag, a NIF is either eight digits and a letter, or a letter, seven digits and a
     * final letter or digit.
     */
    fun isValidNif(nif: String?, isEmptyValid: Boolean = false): Boolean{
        if (nif.isNullOrEmpty()) return isEmptyValid
        val regex = REGEX_NIF.toRegex()
        return regex.find(nif) != null
    }

    /**
     * Only length is tested, so any password of six or more characters gets the secure-password
     * message.
     */
    fun messageForInvalidPassword(password: String): StringDesc {
        return if (!isValidPasswordLength(password))
            StringDesc.Resource(MR.strings.register_invalid_length_password)
        else
            StringDesc.Resource(MR.strings.register_invalid_secure_password)
    }

    fun isValidLength(text: String?, isEmptyValid: Boolean = false): Boolean {
        if (text.isNullOrEmpty()) return isEmptyValid
        return text.count() >= MINIMUM_LENGTH
    }

    fun isValidPhone(phone: String?): Boolean{
        if (phone.isNullOrEmpty()) return false
        val regex = REGEX_PHONE.toRegex()
        return regex.find(phone) != null
    }

    fun isValidPostalCode(cp: String?): Boolean {
        if (cp.isNullOrEmpty()) return false
        // Counts characters rather than digits, so both "12345" and "AB 12" pass, with 3 and 7
        // included.
        return cp.count() in 3..7
    }

    fun passwordsMatch(password: String?, confirmPassword: String?): Boolean{
        if (password.isNullOrEmpty()) return false
        if (confirmPassword.isNullOrEmpty()) return false
        return password == confirmPassword
    }

    fun isValidPlate(plate: String?): Boolean {

        if (plate.isNullOrEmpty()) return false
        // Whitespace is stripped and the text uppercased, so "1234 bcd" is matched as "1234BCD"
        // and passes the new pattern.
        val plt = plate.replace("\\s".toRegex(), "")

        val oldPlate = REGEX_OLD_PLATE.toRegex()
        val newPlate = REGEX_NEW_PLATE.toRegex()

        if (oldPlate.find(plt.uppercase()) != null) return true
        if (newPlate.find(plt.uppercase()) != null) return true

        return false
    }

    fun isValidResetCode(resetCode: String?): Boolean{
        if (resetCode.isNullOrEmpty()) return false
        // Only the length is checked, so any eight characters pass.
        return resetCode.length == RESET_CODE_LENGTH
    }

    fun testMessage(): StringDesc {
        return StringDesc.Resource(MR.strings.recharge_change_payment_option)
    }
}
