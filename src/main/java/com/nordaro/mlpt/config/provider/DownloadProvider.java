package com.nordaro.mlpt.config.provider;

import androidx.core.content.FileProvider;

/**
 * 功能：下载地址
 */
public class DownloadProvider extends FileProvider {
}
