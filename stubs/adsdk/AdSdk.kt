// Stand-in for the maker's ad module: its entry point under the package the app's start imports.
package adsdk

typealias AdSdk = sdk.AdSdk
