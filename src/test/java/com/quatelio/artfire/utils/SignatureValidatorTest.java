/*
 * Before each test, replaces the application's installed signature with a certificate of four
 * fixed bytes. Each test then builds SignatureValidator with the MD5 of an expected hash. The
 * passing case computes the certificate's SHA-1 as uppercase hex pairs joined by colons and passes
 * the MD5 of that text. The validator is therefore expected to derive the same text from the
 * installed signature. The hash from AppConfig must not match the test certificate.
 */
package com.quatelio.artfire.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.quatelio.artfire.global.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureValidatorTest {

    private Application app;

    @Before
    public void signWithATestCertificate() throws Exception {
        app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        // Setting the signatures and reinstalling through the shadow package manager makes later
        // getPackageInfo calls report this certificate.
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void theAppsOwnHashDoesNotMatchAnotherCertificate() {
        assertFalse(new SignatureValidator(app, Md5Util.md5Utf8Hex(AppConfig.signatureHash)).isSignatureValid());
    }

    @Test
    public void onlyTheHashOfTheInstalledCertificatePasses() throws Exception {
        byte[] sha1 = java.security.MessageDigest.getInstance("SHA1").digest(new byte[]{1, 2, 3, 4});
        StringBuilder hex = new StringBuilder();
        for (byte b : sha1) {
            // Each byte is masked to 0-255 and written as two uppercase hex digits, with a colon
            // before every pair except the first; for example, bytes 0x0A and 0xFF give 0A:FF.
            hex.append(hex.length() > 0 ? ":" : "").append(String.format("%02X", b & 0xff));
        }
        assertTrue(new SignatureValidator(app, Md5Util.md5Utf8Hex(hex.toString())).isSignatureValid());
    }
}
