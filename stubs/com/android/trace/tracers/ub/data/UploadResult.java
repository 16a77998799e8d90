// Stand-in for the in-house tracing SDK's upload reply (com.android.trace.tracers.ub.data.UploadResult); the code
// reads none of its fields.
package com.android.trace.tracers.ub.data;

public class UploadResult {
}
