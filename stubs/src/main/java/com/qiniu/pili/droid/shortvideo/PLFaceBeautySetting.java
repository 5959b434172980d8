// Stand-in for the Qiniu short video SDK's PLFaceBeautySetting: the app passes none to prepare.
package com.qiniu.pili.droid.shortvideo;

public class PLFaceBeautySetting {
}
