package com.daldara.arinpark

import dev.icerock.moko.resources.desc.Resource
import dev.icerock.moko.resources.desc.StringDesc
import org.example.library.MR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ValidatorTest {
    private val validator = Validator()

    @Test
    fun emailNeedsUserDomainAndSuffix() {
        assertTrue(validator.isValidEmail("driver.one@mail.example.com"))
        assertFalse(validator.isValidEmail("driver@mail"))
        assertFalse(validator.isValidEmail(null))
    }

    @Test
    fun passwordLengthIsCheckedBeforeTheDigit() {
        assertTrue(validator.isValidPassword("abcde1"))
        assertFalse(validator.isValidPassword("abcd1"))
        assertFalse(validator.isValidPassword("abcdef"))
        assertEquals(StringDesc.Resource(MR.strings.register_invalid_length_password), validator.messageForInvalidPassword("ab"))
        assertEquals(StringDesc.Resource(MR.strings.register_invalid_secure_password), validator.messageForInvalidPassword("abcdef"))
    }

    @Test
    fun complexPasswordNeedsDigitLowercaseSymbolAndNoSpace() {
        assertTrue(validator.isValidComplexPassword("abcd1!"))
        assertFalse(validator.isValidComplexPassword("abcde1"))
        assertFalse(validator.isValidComplexPassword("ABCD1!"))
        assertFalse(validator.isValidComplexPassword("ab cd1!"))
    }

    @Test
    fun domesticPlatesPassAndForeignOnesDoNot() {
        assertTrue(validator.isValidPlate("1234 bcd"))
        assertTrue(validator.isValidPlate("M1234AB"))
        assertTrue(validator.isValidPlate("SS12345"))
        assertFalse(validator.isValidPlate("1234ABC"))
        assertFalse(validator.isValidPlate("XX1234AB"))
        // A French plate: the register screen accepts it only as foreign, for not being domestic.
        assertFalse(validator.isValidPlate("AB123CD"))
    }

    @Test
    fun phoneHasEightToThirteenDigits() {
        assertTrue(validator.isValidPhone("+34 (600) 12-34.56"))
        assertFalse(validator.isValidPhone("1234567"))
        assertFalse(validator.isValidPhone("12345678901234"))
    }

    @Test
    fun nifIsMandatoryUnlessEmptyIsAllowed() {
        assertTrue(validator.isValidNif("12345678Z"))
        assertTrue(validator.isValidNif("X1234567L"))
        assertFalse(validator.isValidNif("1234567Z"))
        assertFalse(validator.isValidNif(""))
        assertTrue(validator.isValidNif(null, isEmptyValid = true))
    }
}
