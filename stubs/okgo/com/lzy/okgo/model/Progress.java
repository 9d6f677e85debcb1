/* Stand-in for OkGo's Progress (see com.lzy.okgo.OkGo): upload and download progress are not reported. */
package com.lzy.okgo.model;

public class Progress {
}
