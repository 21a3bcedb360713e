/*
 * Drives LoginActivity's member forms (log in, register, verification code, forgotten password,
 * profile) by filling their fields and tapping their views under Robolectric, against the
 * ListingServer that TestServer restarts before each test. setUp resets the stored account to a
 * logged-out one and subscribes a collector on the default EventBus that records each
 * LoginStateEvent. Checks the forms make before sending show their dialog during the tap and are
 * read at once with latestMessage. Steps that need a server answer go through TestServer.await on
 * a condition: the current form's class, LoginActivity finishing, or a dialog showing.
 * Verification codes are read back from the server by phone number.
 */
package com.syvatix.buyapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syvatix.buyapp.model.AccountProvider;
import com.syvatix.buyapp.model.orm.AccountInfoRecord;
import com.syvatix.buyapp.server.ListingServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginStateEvent;

/**
 * The member screens LoginActivity hosts, started as the drawer starts them,
 * against the listings server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberAccountTest {

    /**
     * A number the tests register as a new member and leave unverified; unlike the seed member's
     * number, its registration is expected to succeed.
     */
    private static final String NEW_PHONE = "0922333444";

    /**
     * Replaced in each setUp by the restarted server; the tests read verification codes from it.
     */
    private ListingServer server;
    /**
     * JUnit builds a new test instance per test method, so each test starts with an empty
     * collector.
     */
    private final LoginEvents events = new LoginEvents();

    /** Collects the login events the screens post. */
    public static class LoginEvents {
        /**
         * Events in the order they were posted; a test clears it before the step whose events it
         * counts.
         */
        final List<LoginStateEvent> posted = new ArrayList<>();

        /**
         * EventBus finds this method by the annotation; with the default thread mode it runs on
         * the thread that posts the event.
         */
        @Subscribe
        public void onLoginState(LoginStateEvent event) {
            posted.add(event);
        }
    }

    /**
     * Order matters: the server and the providers exist before anything stored or posted can reach
     * them.
     */
    @Before
    public void setUp() {
        server = TestServer.restart();
        // Android's part: the content providers the manifest lists (the Facebook SDK starts from its own).
        AppStart.installProviders();
        // Stores account type 0, the type StartUpTest shows for the anonymous account, so isLogin
        // is false until a test logs in.
        AccountProvider.getInstance().saveAccountInfo(0, "");
        // Subscribed before any screen starts, so events posted while a screen is created are
        // caught as well.
        EventBus.getDefault().register(events);
        TestServer.enableClicks();
    }

    /**
     * The default EventBus is shared by the whole process, so the collector is removed before the
     * next test's instance registers.
     */
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        // Runs work still queued on the main looper so that it does not run during the next test.
        idle();
    }

    // ---- log in ----

    @Test
    public void drawerLoginStoresTheMemberAndShowsTheName() {
        // From the launcher, as a user starts the app: the welcome pager is skipped, MainActivity shows.
        TestServer.installPlayServices();
        // An array, because the lambda below cannot assign a local variable.
        boolean[] welcomed = new boolean[1];
        // setUp never marks a launch as done before, so the welcome pager shows and the consumer
        // runs before the skip button is pressed.
        Intent first = AppStart.mainIntent(entry -> welcomed[0] = true);
        assertTrue(welcomed[0]);
        // setup() takes MainActivity through create, start and resume with the launcher's intent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, first).setup();
        tap(main.get(), R.id.layout_login_status);
        // The drawer starts the login for a result; request code 201 is what MainActivity later
        // receives the result under.
        ShadowActivity.IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(201, started.requestCode);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        // The title reads white on the navy toolbar.
        TextView title = null;
        // Keeps the last TextView child of the toolbar; if the toolbar holds none, title stays
        // null and the next assertion throws.
        for (int i = 0; i < login.mToolbar.getChildCount(); i++) {
            title = login.mToolbar.getChildAt(i) instanceof TextView ? (TextView) login.mToolbar.getChildAt(i) : title;
        }
        assertEquals(login.getTitle().toString(), title.getText().toString());
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        // Drops events posted while LoginActivity started, so the size check below counts only the
        // login.
        events.posted.clear();
        logIn(login, "0912345678", "secret12");
        // LoginActivity finishes only after the server's answer is handled, so the stored account
        // is read after this wait.
        TestServer.await(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(AccountProvider.getInstance().isLogin());
        assertEquals("0912345678", AccountProvider.getInstance().getAccountInfo().mobile);
        assertEquals(1, events.posted.size());
        assertTrue(events.posted.get(0).isLoggedIn());

        // Hands the result to MainActivity as Android does when LoginActivity closes; the pause
        // and resume that follow is the cycle MainActivity goes through on a device, and the
        // header is checked after it.
        shadowOf(main.get()).receiveResult(started.intent, Activity.RESULT_OK, null);
        main.pause().resume();
        TextView name = main.get().findViewById(R.id.textView_name);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("王小明", name.getText().toString());
    }

    @Test
    public void wrongPasswordIsAnsweredWithTheServerMessage() {
        LoginActivity login = startLogin();
        logIn(login, "0912345678", "wrong-pw");
        // The server's answer arrives asynchronously, so the dialog is awaited rather than read at
        // once.
        AlertDialog dialog = awaitDialog();

        assertEquals("帳號或密碼錯誤", shadowOf(dialog).getMessage().toString());
        // After the refusal the password field is empty.
        assertEquals("", text(login, R.id.editText_password));
        // The confirm button also signs out of Facebook.
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // Confirming the dialog keeps LoginActivity open and the account logged out.
        assertFalse(login.isFinishing());
        assertFalse(AccountProvider.getInstance().isLogin());
    }

    @Test
    public void loginFormChecksPasswordLengthAndAccountFormatBeforeSending() {
        LoginActivity login = startLogin();
        // The account field keeps only letters, digits, '@' and '.'.
        ((EditText) login.findViewById(R.id.edittext_account)).setText("09 12-345 678");
        assertEquals("0912345678", text(login, R.id.edittext_account));

        // Five characters are refused, and 21 on the next line, giving the 6 to 20 range also
        // checked on the register form.
        assertEquals(login.getString(R.string.dialog_member_password_limited), loginDialog(login, "0912345678", "12345"));
        assertEquals(login.getString(R.string.dialog_member_password_limited), loginDialog(login, "0912345678", "123456789012345678901"));
        // Nine digits fail the phone check; the next account holds an '@' and is checked as an
        // e-mail instead, failing for lack of a dot after the domain.
        assertEquals(login.getString(R.string.dialog_message_member_invalid_phoneNum), loginDialog(login, "091234567", "secret12"));
        assertEquals(login.getString(R.string.dialog_member_email_not_valid), loginDialog(login, "ming@example", "secret12"));
        // No request went out: sending locks the form until the server answers.
        assertTrue(login.findViewById(R.id.button_login).isEnabled());
    }

    // ---- register ----

    @Test
    public void registerShowsTheAgreementAndSendsTheCode() {
        LoginActivity login = startLogin();
        tap(login, R.id.button_register_account);
        // One tap swaps the form in place; LoginActivity stays the same activity.
        assertTrue(login.getCurrentForm() instanceof MemberRegisterFragment);

        tap(login, R.id.textView_register_agreement);
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(MemberAgreementWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        MemberAgreementWebViewActivity page = Robolectric.buildActivity(MemberAgreementWebViewActivity.class, agreement).setup().get();
        // The agreement page loads MemberAgreementWebViewActivity.AGREEMENT_URL into its WebView.
        assertEquals(MemberAgreementWebViewActivity.AGREEMENT_URL, shadowOf(page.binding.webView).getLastLoadedUrl());

        register(login, NEW_PHONE, "newpass1");
        TestServer.await(() -> login.getCurrentForm() instanceof MemberVerificationFragment);
        // The verification form shows the registered number grouped four, three and three digits.
        assertEquals("0922 333 444", text(login, R.id.textview_verify_mobile_register));
        // The server holds a code for the new number, which later steps read back to enter it.
        assertNotNull(server.verificationCode(NEW_PHONE));
    }

    @Test
    public void deepLinkOpensTheRegisterFormOnce() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        // With the extra true, LoginActivity opens on the register form instead of the login form.
        intent.putExtra("DEEPLINK_REGISTER_PARAM", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Runs the main looper so the form change the extra causes has been committed before it is
        // checked.
        idle();
        assertTrue(login.getCurrentForm() instanceof MemberRegisterFragment);
        assertEquals(login.getString(R.string.title_member_register), login.getTitle().toString());

        // Back leaves the register form for the login form, and the title follows the form shown.
        login.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(login.getCurrentForm() instanceof MemberLoginFragment);
        assertEquals(login.getString(R.string.title_login), login.getTitle().toString());
    }

    @Test
    public void registerChecksThePhoneAndAnswersATakenAccountWithLogin() {
        LoginActivity login = startLogin();
        tap(login, R.id.button_register_account);

        // Registration takes a mobile number only, with a 6 to 20 character password.
        register(login, "ming@example.com", "secret12");
        // An e-mail address is refused here: registration takes a phone number only.
        assertEquals(login.getString(R.string.dialog_message_member_invalid_phoneNum), latestMessage());
        register(login, NEW_PHONE, "12345");
        assertEquals(login.getString(R.string.dialog_member_password_limited), latestMessage());

        // The seed member's number is already registered, so this check comes from the server and
        // its dialog is awaited.
        register(login, "0912345678", "secret12");
        AlertDialog dialog = awaitDialog();
        assertEquals("此帳號已註冊", shadowOf(dialog).getMessage().toString());
        // Confirming moves to the login form with the taken number filled in as the account.
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(login.getCurrentForm() instanceof MemberLoginFragment);
        assertEquals("0912345678", text(login, R.id.edittext_account));
    }

    // ---- verification ----

    @Test
    public void registrationCodeLeadsToTheProfileForm() {
        LoginActivity login = startLogin();
        registerNewMember(login);

        enterCode(login, server.verificationCode(NEW_PHONE));
        TestServer.await(() -> login.getCurrentForm() instanceof MemberInformationFragment);
        assertEquals(NEW_PHONE, text(login, R.id.textView_member_account));
        // The account counts as logged in as soon as the code is accepted, before the profile is
        // filled.
        assertTrue(AccountProvider.getInstance().isLogin());
    }

    @Test
    public void unverifiedLoginSendsACodeAndTheCodeFinishesTheLogin() {
        LoginActivity login = startLogin();
        registerNewMember(login);
        // The steps below use the login form's fields, so the test relies on this call with these
        // arguments bringing that form back.
        login.onResult(0, null, 0, 0);
        idle();

        logIn(login, NEW_PHONE, "newpass1");
        AlertDialog dialog = awaitDialog();
        assertEquals("帳號尚未完成驗證", shadowOf(dialog).getMessage().toString());
        // Confirming the unverified-account dialog sends a code and opens the verification form.
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        TestServer.await(() -> login.getCurrentForm() instanceof MemberVerificationFragment);

        enterCode(login, server.verificationCode(NEW_PHONE));
        // A correct code from this path finishes LoginActivity instead of opening the profile
        // form.
        TestServer.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(AccountProvider.getInstance().isLogin());
    }

    @Test
    public void unverifiedLoginFinishesWithTheResentCode() {
        LoginActivity login = startLogin();
        registerNewMember(login);
        login.onResult(0, null, 0, 0);
        idle();
        logIn(login, NEW_PHONE, "newpass1");
        click(awaitDialog(), AlertDialog.BUTTON_POSITIVE);
        TestServer.await(() -> login.getCurrentForm() instanceof MemberVerificationFragment);

        // The code is read only after the resend is confirmed, so the code entered is the one the
        // server holds after the resend.
        resend(login);
        click(awaitDialog(), AlertDialog.BUTTON_POSITIVE);
        enterCode(login, server.verificationCode(NEW_PHONE));
        TestServer.await(login::isFinishing);
        assertTrue(AccountProvider.getInstance().isLogin());
    }

    @Test
    public void wrongCodeShowsTheMessageAndResendsStopAtTheDailyLimit() {
        // Granted up front so the limit dialog's confirm starts the call without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        LoginActivity login = startLogin();
        registerNewMember(login);

        // A code that is not all digits gets its own message, separate from a wrong code.
        enterCode(login, "12ab");
        AlertDialog malformed = awaitDialog();
        assertEquals("驗證碼格式錯誤", shadowOf(malformed).getMessage().toString());
        click(malformed, AlertDialog.BUTTON_POSITIVE);
        // Picks a six-digit code that surely differs from the server's: 111111 if the real code is
        // 000000, otherwise 000000.
        enterCode(login, "000000".equals(server.verificationCode(NEW_PHONE)) ? "111111" : "000000");
        AlertDialog wrong = awaitDialog();
        assertEquals("驗證碼錯誤", shadowOf(wrong).getMessage().toString());
        click(wrong, AlertDialog.BUTTON_POSITIVE);

        resend(login);
        AlertDialog resent = awaitDialog();
        assertEquals(login.getString(R.string.message_resend_certification), shadowOf(resent).getMessage().toString());
        click(resent, AlertDialog.BUTTON_POSITIVE);
        resend(login);
        click(awaitDialog(), AlertDialog.BUTTON_POSITIVE);

        resend(login);
        AlertDialog limit = awaitDialog();
        assertEquals("今日驗證碼次數已達上限", shadowOf(limit).getMessage().toString());
        click(limit, AlertDialog.BUTTON_POSITIVE);
        // Confirming the limit dialog starts an ACTION_CALL intent with a tel: URI, which the
        // CALL_PHONE grant above allows.
        Intent call = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0800-000-123", call.getDataString());
    }

    // ---- forgotten password ----

    @Test
    public void forgottenPasswordIsResetThroughTheCode() {
        LoginActivity login = startLogin();
        tap(login, R.id.textView_forget_password);
        assertTrue(login.getCurrentForm() instanceof MemberForgetPasswordFragment);

        ((EditText) login.findViewById(R.id.editText_forget_password)).setText("0912345678");
        tap(login, R.id.button_go_certificate);
        TestServer.await(() -> login.getCurrentForm() instanceof MemberVerificationFragment);
        enterCode(login, server.verificationCode("0912345678"));
        // A correct code from this path opens the change-password form rather than the profile
        // form.
        TestServer.await(() -> login.getCurrentForm() instanceof MemberChangePasswordFragment);

        ((EditText) login.findViewById(R.id.editText_refine_password)).setText("short");
        tap(login, R.id.button_finish);
        assertEquals(login.getString(R.string.dialog_member_password_limited), latestMessage());
        ((EditText) login.findViewById(R.id.editText_refine_password)).setText("changed99");
        tap(login, R.id.button_finish);
        AlertDialog done = awaitDialog();
        assertEquals(login.getString(R.string.dialog_member_password_refine_success_message), shadowOf(done).getMessage().toString());
        click(done, AlertDialog.BUTTON_POSITIVE);
        // Confirming the success dialog returns to the login form, where the new password is used
        // next.
        assertTrue(login.getCurrentForm() instanceof MemberLoginFragment);

        logIn(login, "0912345678", "changed99");
        TestServer.await(login::isFinishing);
        assertTrue(AccountProvider.getInstance().isLogin());
    }

    @Test
    public void forgottenPasswordOfAnUnknownOrUnverifiedAccountShowsTheServerMessage() {
        LoginActivity login = startLogin();
        // Registers the new number and returns to the login form without entering the code, so the
        // account exists but stays unverified.
        registerNewMember(login);
        login.onResult(0, null, 0, 0);
        idle();
        tap(login, R.id.textView_forget_password);

        // Both messages come from the server: one for an unknown number, one for the unverified
        // one.
        assertEquals("查無此帳號的會員", forgetPasswordDialog(login, "0987654321"));
        assertEquals("請先完成驗證再重設密碼", forgetPasswordDialog(login, NEW_PHONE));
        // Neither refusal leaves the forgotten-password form.
        assertTrue(login.getCurrentForm() instanceof MemberForgetPasswordFragment);
    }

    // ---- profile ----

    @Test
    public void profileIsSavedAndClosesTheLogin() {
        LoginActivity login = startLogin();
        registerNewMember(login);
        enterCode(login, server.verificationCode(NEW_PHONE));
        TestServer.await(() -> login.getCurrentForm() instanceof MemberInformationFragment);

        // The three-character name is split as the server stores it: its first character becomes
        // lastName and the other two firstName.
        fillProfile(login, "陳大文", "wen@example.com");
        TestServer.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        AccountInfoRecord record = AccountProvider.getInstance().getAccountInfo();
        assertEquals("陳", record.lastName);
        assertEquals("大文", record.firstName);
        assertEquals("wen@example.com", record.eMail);
    }

    @Test
    public void profileChecksTheNameAndShowsTheServerMessageForABadEmail() {
        LoginActivity login = startLogin();
        registerNewMember(login);
        enterCode(login, server.verificationCode(NEW_PHONE));
        TestServer.await(() -> login.getCurrentForm() instanceof MemberInformationFragment);

        // A one-character name fails a check made before sending, so its dialog is read at once.
        fillProfile(login, "陳", "wen@example.com");
        assertEquals(login.getString(R.string.dialog_member_name_input_invalid), latestMessage());
        // This address passes the check made before sending and is refused by the server, so its
        // dialog is awaited.
        fillProfile(login, "陳大文", "wen@example");
        AlertDialog dialog = awaitDialog();
        assertEquals("電子郵件格式錯誤", shadowOf(dialog).getMessage().toString());
        // After the refusal the profile form stays open.
        assertFalse(login.isFinishing());
    }

    // ---- helpers ----

    /** Starts LoginActivity with the intent the drawer's openLoginPage puts (request 201). */
    private LoginActivity startLogin() {
        // Unlike the drawer, nothing receives the result here; the tests read it through the
        // shadow's getResultCode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("DEEPLINK_REGISTER_PARAM", false);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /**
     * Leaves LoginActivity on the verification form for NEW_PHONE, with a code waiting on the
     * server.
     */
    private void registerNewMember(LoginActivity login) {
        tap(login, R.id.button_register_account);
        register(login, NEW_PHONE, "newpass1");
        TestServer.await(() -> login.getCurrentForm() instanceof MemberVerificationFragment);
    }

    /**
     * Uses the login form's field ids; the register form's account field differs in the case of
     * one letter.
     */
    private static void logIn(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.edittext_account)).setText(account);
        ((EditText) login.findViewById(R.id.editText_password)).setText(password);
        tap(login, R.id.button_login);
    }

    /**
     * Only for checks made before sending: latestMessage reads the dialog without waiting.
     */
    private static String loginDialog(LoginActivity login, String account, String password) {
        logIn(login, account, password);
        return latestMessage();
    }

    /**
     * The register form's fields; calling this while another form shows finds no view and throws.
     */
    private static void register(LoginActivity login, String account, String password) {
        ((EditText) login.findViewById(R.id.editText_account)).setText(account);
        ((EditText) login.findViewById(R.id.editText_password)).setText(password);
        tap(login, R.id.button_register);
    }

    /**
     * The tap reaches whichever form currently holds a button_go_certificate view.
     */
    private static void enterCode(LoginActivity login, String code) {
        ((EditText) login.findViewById(R.id.editText_verification_code)).setText(code);
        tap(login, R.id.button_go_certificate);
    }

    /** Taps the "resend the code" words of the verification text. */
    private static void resend(LoginActivity login) {
        // The resend words are a ClickableSpan inside the text, so the span's onClick is called
        // directly; performClick on the view would not reach it.
        TextView text = login.findViewById(R.id.textview_resend_verification);
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // Takes the first span; a text without clickable spans makes this index throw.
        spans[0].onClick(text);
    }

    private static void fillProfile(LoginActivity login, String name, String email) {
        ((EditText) login.findViewById(R.id.editText_member_name)).setText(name);
        ((EditText) login.findViewById(R.id.editText_member_email)).setText(email);
        tap(login, R.id.button_finish);
    }

    /** Taps a view and runs the main looper, as the next tap on a device comes after it ran. */
    private static void tap(Activity activity, int id) {
        // Throws if the shown layout has no view with this id.
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Waits for the server's dialog, confirms it and returns its message, leaving the form as the
     * confirm left it.
     */
    private static String forgetPasswordDialog(LoginActivity login, String account) {
        ((EditText) login.findViewById(R.id.editText_forget_password)).setText(account);
        tap(login, R.id.button_go_certificate);
        AlertDialog dialog = awaitDialog();
        String message = shadowOf(dialog).getMessage().toString();
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        return message;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A dismissed dialog stays the latest; dismissing it here means awaitDialog's isShowing check
     * cannot be met by it later.
     */
    private static String latestMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.dismiss();
        ShadowDialog.reset();
        return message;
    }

    /** Waits for the next dialog the screens show. */
    private static AlertDialog awaitDialog() {
        // isShowing is checked too, since a dialog dismissed earlier can still be the latest one.
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The main looper runs after the click so the work the button's listener posted takes effect
     * before the next step.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
