package com.talsanix.fhfusheng.home

import com.talsanix.fhfusheng.home.data.HomePhototData

/** The text-category list's name for a template photo. */
typealias Model = HomePhototData
