/*
 * Drives the scan screen under Robolectric. A QR code is painted into a greyscale frame and handed
 * straight to the scan view's ZXing analyzer, and the test then checks the dialog the OTA tab
 * raises for codes it refuses. The test signs a new user in, starts the home screen and routes to
 * the scan screen. The analyzer only takes a frame while the camera scan reports that it is
 * analysing, so the second read must come after the refusal dialog's positive button has turned
 * analysis back on.
 */
package com.pelmenix.ebike.module.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelmenix.ebike.AppDriver;
import com.pelmenix.ebike.common.utils.jump.RouterJump;
import com.pelmenix.ebike.module.main.view.activity.MainScanActivity;
import com.welranor.camera.scan.AnalyzeResult;
import com.welranor.camera.scan.analyze.Analyzer;
import com.welranor.zxing.FrameImageProxy;
import com.welranor.zxing.view.style0.ZxingStyle0View;
import java.time.Duration;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The scan screen: what its camera reads is decoded with ZXing and handled by the tab it is on. */
@RunWith(RobolectricTestRunner.class)
public class MainScanTest {
    private final AppDriver driver = new AppDriver();

    @After
    public void endScreens() {
        MainTestSupport.end(driver);
    }

    /** The camera sees a QR code of this text: the frame goes to the scan view's analyzer while it analyses, as CameraX hands frames on. */
    @SuppressWarnings("unchecked")
    private void see(MainScanActivity screen, String text) throws Exception {
        // The frame is a 320×240 luminance plane with one byte per pixel, filled white.
        int width = 320, height = 240;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 180, 180);
        byte[] frame = new byte[width * height];
        Arrays.fill(frame, (byte) 0xFF);
        // The 180×180 code is copied in black at column 70 and row 30, which centres it:
        // (320−180)/2 = 70 and (240−180)/2 = 30.
        for (int y = 0; y < 180; y++) for (int x = 0; x < 180; x++) if (code.get(x, y)) frame[(30 + y) * width + 70 + x] = 0;
        ZxingStyle0View view = screen.getBinding().mainScanView;
        // While the view is not analysing, for instance while a refusal dialog is up, the frame is
        // dropped and nothing is checked.
        if (!view.getCameraScan().isAnalyzeImage()) return;
        view.getAnalyzer().analyzeImage(new FrameImageProxy(frame, width, height), new Analyzer.OnAnalyzeListener() {
            @Override public void onSuccess(AnalyzeResult<?> result) {
                // Passing the result to the view itself sends it down the same handling path as a
                // live frame, which leads to the OTA tab's dialog.
                view.onAnalyzeSuccess((AnalyzeResult<Result>) result);
            }

            @Override public void onFailure(Exception e) {
                // A failed decode means the painted frame could not be read, so the test fails
                // here rather than later on a missing dialog.
                throw new AssertionError("ZXing found no code in the frame");
            }
        });
        // Lets the result's handling and the dialog it raises run before the caller inspects them.
        driver.run(Duration.ofMillis(300));
    }

    @Test
    public void theOtaTabRefusesACodeThatIsNotAFirmwareLinkAndScansAgainOrCloses() throws Exception {
        MainTestSupport.signIn("quinn");
        HomeTest.start(driver);
        RouterJump.INSTANCE.openMainScan();
        MainScanActivity scan = MainTestSupport.awaitScreen(driver, MainScanActivity.class);
        driver.run(Duration.ofMillis(300));
        // The screen opens on its OTA tab, which is the tab that judges both codes below.
        assertTrue(scan.getBinding().otaTv.isSelected());

        see(scan, "https://example.com/bike/42");
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused instanceof MaterialDialog && refused.isShowing());
        // While the refusal is shown the camera scan stops analysing, so frames that arrive now
        // are ignored.
        assertFalse(scan.getBinding().mainScanView.getCameraScan().isAnalyzeImage());
        // OK: the camera reads again
        DialogActionExtKt.getActionButton((MaterialDialog) refused, WhichButton.POSITIVE).performClick();
        assertTrue(scan.getBinding().mainScanView.getCameraScan().isAnalyzeImage());

        // a link of the app's own kind but not a firmware one is refused too; cancel closes the screen
        see(scan, "pelmenix-life://ota?type=1");
        Dialog again = ShadowDialog.getLatestDialog();
        // The second refusal must raise a new dialog rather than reuse the first one.
        assertNotSame(refused, again);
        DialogActionExtKt.getActionButton((MaterialDialog) again, WhichButton.NEGATIVE).performClick();
        assertTrue(scan.isFinishing());
    }
}
