/*
 * Robolectric tests that drive LoginActivity's real fragments against a loopback ApiServer through
 * registration, login, password reset, the agreement links and form checks. The server is started
 * once and shared by every test. Before each test the stored session is cleared and a fresh
 * activity is built. The helpers fill and click views, wait on the main looper until a toast or
 * view shows the server's answer, and read SMS codes straight from the server.
 */
package com.belravex.hitachit.tomoya.module_login.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belravex.hitachit.smarthome.R;
import com.belravex.hitachit.smarthome.activity.MainActivity;
import com.belravex.hitachit.tomoya.library_base.database.MMkvHelper;
import com.belravex.hitachit.tomoya.library_widget.widget.CanClearEditText;
import com.belravex.hitachit.tomoya.module_login.activity.LoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.api.ApiServer;

/** The login module's jobs through LoginActivity's real fragments against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Shared by every test in the class; each test uses its own phone number, from 13900000202 to
     * 13900000206.
     */
    private static ApiServer server;
    private LoginActivity activity;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = ApiServer.loopback();
    }

    @Before
    public void openLoginScreen() {
        // Clears the stored session first, so a user saved by an earlier test's login cannot leak
        // in; aWrongPasswordIsRefusedByTheServer asserts that no user info is stored.
        MMkvHelper.getInstance().logout();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle();
    }

    private void idle() {
        // Runs every main-looper task due within the next 100 ms of simulated time, so delayed
        // posts such as count-down ticks also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper (the app's clock with it) until the network answer has been shown. */
    private void until(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds, each 100 ms of simulated time plus 20 ms of real sleep: about 30 s
        // of app time and 6 s of real time. The sleep gives the network reply, which arrives off
        // the main thread, time to post its result.
        for (int i = 0; i < 300; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        // Shows the last toast, which is usually the error the app displayed instead.
        fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    private void until(int stringId) throws InterruptedException {
        // Resolved once; before any toast the latest text is null, so the check stays false.
        String text = activity.getString(stringId);
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The cast to T is unchecked, so a wrong view type fails at the caller's assignment.
     */
    private <T extends TextView> T view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        // performClick returns false when no click listener ran, so a view without a handler fails
        // here.
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    private void logIn(String phone, String password) {
        ((CheckBox) view(R.id.agreement_check_box)).setChecked(true);
        view(R.id.phone_edit_text).setText(phone);
        view(R.id.password_edit_text).setText(password);
        click(R.id.login_button);
    }

    private void assertOpensMainAs(String phone) throws InterruptedException {
        // peek leaves the intent queued, and the next line takes it.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(phone, MMkvHelper.getInstance().getUserInfo().getUserName());
        assertFalse(MMkvHelper.getInstance().getToken().isEmpty());
        assertNotNull(MMkvHelper.getInstance().getMyHouse());
    }

    /** Register: the SMS code, the code the stand-in sent, then the password; back at login. */
    private void register(String phone, String password) throws InterruptedException {
        // From the login screen this switches to the register form, whose phone field is filled
        // next.
        click(R.id.agreement_text);
        view(R.id.register_phone_edit_text).setText(phone);
        click(R.id.count_down_text);
        // The count-down button turning disabled is taken as the sign that the code request went
        // out.
        until(() -> !view(R.id.count_down_text).isEnabled());
        view(R.id.verify_code_edit_text).setText(server.sms(phone));
        ((CheckBox) view(R.id.agreement_check_box)).setChecked(true);
        click(R.id.submit_button);
        // findViewById gives null until the password step is shown, so this waits for the code to
        // be accepted.
        until(() -> view(R.id.confirm_password_edit) != null);
        view(R.id.password_edit).setText(password);
        view(R.id.confirm_password_edit).setText(password);
        click(R.id.confirm_button);
        until(com.belravex.hitachit.tomoya.module_login.R.string.register_success);
    }

    @Test
    public void aWrongPasswordIsRefusedByTheServer() throws Exception {
        register("13900000202", "secret12");

        logIn("13900000202", "wrong123");
        until(R.string.login_wrong_password);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Holds only because openLoginScreen logged out before the test.
        assertNull(MMkvHelper.getInstance().getUserInfo());
    }

    @Test
    public void registerFillsInThePhoneAndTheNewAccountLogsIn() throws Exception {
        register("13900000203", "secret12");

        CanClearEditText phone = view(R.id.phone_edit_text);
        // After registering, the login form's phone field is expected to hold the new number.
        assertEquals("13900000203", phone.getPhoneCode());
        logIn("13900000203", "secret12");
        assertOpensMainAs("13900000203");
    }

    @Test
    public void aCodeThatDoesNotMatchIsRefused() throws Exception {
        click(R.id.agreement_text);
        view(R.id.register_phone_edit_text).setText("13900000204");
        click(R.id.count_down_text);
        // Waits on the server's record instead of the button, since only the code's value is
        // needed.
        until(() -> server.sms("13900000204") != null);
        // Always differs from the real code: if it is "0000" then "1111" is typed, otherwise
        // "0000".
        view(R.id.verify_code_edit_text).setText(server.sms("13900000204").equals("0000") ? "1111" : "0000");
        ((CheckBox) view(R.id.agreement_check_box)).setChecked(true);
        click(R.id.submit_button);

        until(R.string.verify_code_error);
        // Still on the code step; the password step never appeared.
        assertNull(activity.findViewById(R.id.confirm_password_edit));
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatLogsIn() throws Exception {
        register("13900000205", "secret12");

        click(R.id.login_title_text);
        view(R.id.phone_edit_text).setText("13900000205");
        click(R.id.count_down_text);
        until(() -> !view(R.id.count_down_text).isEnabled());
        view(R.id.verify_code_edit_text).setText(server.sms("13900000205"));
        // Unlike registering, this flow does not need the agreement box.
        click(R.id.submit_button);
        until(() -> view(R.id.reset_confirm_password_edit) != null);
        view(R.id.password_edit).setText("newpass34");
        view(R.id.reset_confirm_password_edit).setText("newpass34");
        click(R.id.reset_confirm_button);
        until(R.string.reset_password_success);

        logIn("13900000205", "newpass34");
        assertOpensMainAs("13900000205");
    }

    @Test
    public void theServiceAgreementOpensInTheAppsPage() {
        click(R.id.agreement_text);
        click(R.id.service_agreement_text);

        WebView page = activity.findViewById(R.id.web_view);
        // The in-app page loads a different host than the browser links in
        // theAgreementLinksOpenTheBrowser.
        assertEquals("http://terms.example/agreement/service.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theAgreementLinksOpenTheBrowser() {
        click(R.id.service_agreement_text);
        // Each getNextStartedActivity call takes one intent off the queue, so the next call gets
        // the user agreement's intent.
        Intent service = shadowOf(activity).getNextStartedActivity();
        click(R.id.user_agreement_text);
        Intent user = shadowOf(activity).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, service.getAction());
        assertEquals("http://app.example/agreement/service.html", service.getDataString());
        assertEquals("http://app.example/agreement/user.html", user.getDataString());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        view(R.id.phone_edit_text).setText("13900000206");
        view(R.id.password_edit_text).setText("secret12");
        // The agreement box is unchecked, so the agreement toast comes first even though the phone
        // and password are valid.
        click(R.id.login_button);
        assertEquals(activity.getString(R.string.login_agreement_required), ShadowToast.getTextOfLatestToast());

        // Seven digits are refused as a phone number; these checks answer without waiting on the
        // server.
        logIn("1390000", "secret12");
        assertEquals(activity.getString(R.string.phone_number_invalid), ShadowToast.getTextOfLatestToast());

        logIn("13900000206", "12");
        assertEquals(activity.getString(R.string.password_format_invalid), ShadowToast.getTextOfLatestToast());
        // None of the three attempts started the main screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
