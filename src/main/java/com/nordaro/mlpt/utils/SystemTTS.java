package com.nordaro.mlpt.utils;

/** Type of MlptApplication.systemTTS, which nothing sets. */
public class SystemTTS {
}
