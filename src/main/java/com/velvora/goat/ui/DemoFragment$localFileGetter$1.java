/*
 * Stock GetContent contract, used to launch this screen's file picker.
 */
package com.velvora.goat.ui;

import androidx.activity.result.contract.ActivityResultContracts;

public final class DemoFragment$localFileGetter$1 extends ActivityResultContracts.GetContent {
}
