package com.velvora.goat.utils.base

import androidx.appcompat.app.AppCompatActivity

/** Common base of the app's activities. */
open class BaseActivity : AppCompatActivity()
