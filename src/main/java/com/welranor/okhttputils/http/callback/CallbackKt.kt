package com.welranor.okhttputils.http.callback
