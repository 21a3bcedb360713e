package com.syvatix.buyapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.syvatix.buyapp.model.AccountProvider;


/**
 * Member host. It starts with the login form and swaps in the register, forget-password,
 * verification, change-password and information forms as the shown fragment reports through
 * CallPermissionFragment.ResultListener. It finishes with RESULT_OK when the member is logged in
 * at that point.
 *
 * Reported actions (result, phone number, status, case):
 * 0 back to the login form (status 202 prefills the phone number),
 * 1 register, 2 forget password (the status goes on as the prefill code),
 * 3 verification of the case, 4 change password, 5 member information for the phone number.
 */
public class LoginActivity extends AppCompatActivity implements CallPermissionFragment.ResultListener {

    public Toolbar mToolbar;

    /**
     * Hands the listener to every form as it attaches, also to forms the system recreates, and
     * sets the title of the form that comes to the front.
     */
    private final FragmentManager.FragmentLifecycleCallbacks formCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            if (f instanceof CallPermissionFragment) {
                ((CallPermissionFragment) f).setResultListener(LoginActivity.this);
            }
        }

        @Override
        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            if (f == getCurrentForm()) {
                setTitle(titleOf(f));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(formCallbacks, false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.selector_actionbar_button_close);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // A recreated activity gets its forms back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new MemberLoginFragment())
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(formCallbacks);
        super.onDestroy();
    }

    @Nullable
    public final Fragment getCurrentForm() {
        return getSupportFragmentManager().findFragmentById(R.id.container);
    }

    public final int titleOf(Fragment fragment) {
        if (fragment instanceof MemberRegisterFragment) {
            return R.string.title_member_register;
        } else if (fragment instanceof MemberForgetPasswordFragment) {
            return R.string.title_member_forget_password;
        } else if (fragment instanceof MemberVerificationFragment) {
            return R.string.title_member_verification;
        } else if (fragment instanceof MemberChangePasswordFragment) {
            return R.string.title_member_change_password;
        } else if (fragment instanceof MemberInformationFragment) {
            return R.string.title_member_information;
        }
        return R.string.title_login;
    }

    @Override
    public void onResult(int blockResult, String phoneNumber5, int success, int verification_code_case) {
        // A form that answers after the activity has saved its state cannot be swapped any more.
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }

        switch (blockResult) {
            case 0:
                // Back to the login form, leaving the steps that led here.
                getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, MemberLoginFragment.newInstance(phoneNumber5, success))
                        .commit();
                break;
            case 1:
                // A deep link asks for the register form once; back then returns to the login form.
                getIntent().removeExtra("DEEPLINK_REGISTER_PARAM");
                showForm(new MemberRegisterFragment());
                break;
            case 2:
                showForm(MemberForgetPasswordFragment.newInstance(phoneNumber5, success));
                break;
            case 3:
                showForm(MemberVerificationFragment.newInstance(phoneNumber5, verification_code_case));
                break;
            case 4:
                showForm(new MemberChangePasswordFragment());
                break;
            case 5:
                showForm(MemberInformationFragment.newInstance(phoneNumber5));
                break;
        }
    }

    /**
     * Puts the form in front of the current one; back returns to the previous form.
     */
    public final void showForm(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.move_in_right, R.anim.fade_back, R.anim.fade_forward, R.anim.move_out_right)
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every way out passes here, including the forms that close the activity themselves, so the
     * caller learns whether the member is logged in now.
     */
    @Override
    public void finish() {
        if (AccountProvider.getInstance().isLogin()) {
            setResult(RESULT_OK);
        }
        super.finish();
        overridePendingTransition(R.anim.fade_forward, R.anim.move_out_bottom);
    }
}
