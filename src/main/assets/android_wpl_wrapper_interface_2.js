// The wrapper interface, version 2: the page's calls to the app's WPLWrapper bridge.
(function () {
  WPLWrapper.showInterfaceVersion('2' + (window.wplWrapperScriptVersionSuffix || ''));

  window.wplWrapper = {
    loggedIn: function (userData) {
      WPLWrapper.LoggedIn(JSON.stringify(userData));
    },
    setStatusBarColor: function (red, green, blue) {
      WPLWrapper.setStatusBarColor(String(red), String(green), String(blue));
    },
    showToast: function (text) {
      WPLWrapper.showToast(String(text));
    }
  };
})();
