package com.calrovan.editor.initializer.configparser.bean

/** Seconds the cut-out waits for the Ali and the GOMO service. */
class TimeOutParams(var aliTime: Int = 15, var gomoTime: Int = 15)
