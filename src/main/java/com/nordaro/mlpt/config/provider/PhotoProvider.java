package com.nordaro.mlpt.config.provider;

import androidx.core.content.FileProvider;

/**
 * 功能：拍照获取地址
 */

public class PhotoProvider extends FileProvider {
}
