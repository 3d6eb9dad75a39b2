/*
 * A view model that holds no state and defines no methods.
 */
package cn.torratro.merchant.im.section.login.viewmodels;

import androidx.lifecycle.ViewModel;

public class LoginViewModel extends ViewModel {
}
