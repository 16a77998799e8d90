/*
 * Java binding for a compiled RenderScript kernel that reads one 8-bit four-channel allocation and
 * writes another of the same shape. Script state comes in through the synchronized setters: the
 * source size, a foreground rectangle, a float named process and a separate foreground allocation.
 * Each setter writes the script global by slot index and keeps a Java copy for the matching
 * getter. forEach_merge checks the element type and the shape of both allocations before it
 * launches kernel slot 1.
 */
package com.braveno.livewallpaper.opengles;

import app.androidx.ForegroundSoftLightBitCode;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.FieldPacker;
import androidx.renderscript.RSRuntimeException;
import androidx.renderscript.RenderScript;
import androidx.renderscript.Script;
import androidx.renderscript.ScriptC;
import androidx.renderscript.Type;

public class ScriptC_ForegroundSoftLight extends ScriptC {
    /**
     * Holds the same text that the constructor passes to super as the script name.
     */
    public static final String __rs_resource_name = "foregroundsoftlight";
    /**
     * Kernel slot used by both forEach_merge and getKernelID_merge.
     */
    public static final int mExportForEachIdx_merge = 1;
    /**
     * Export slot numbers; the setters and getFieldID methods repeat them as literals, so a change
     * here must be made there too.
     */
    public static final int mExportVarIdx_foregroundAllocation = 7;
    public static final int mExportVarIdx_foregroundRectH = 3;
    public static final int mExportVarIdx_foregroundRectW = 2;
    public static final int mExportVarIdx_foregroundRectX = 4;
    public static final int mExportVarIdx_foregroundRectY = 5;
    public static final int mExportVarIdx_process = 6;
    public static final int mExportVarIdx_srcHeight = 1;
    public static final int mExportVarIdx_srcWidth = 0;
    /**
     * Java-side copies that only the setters update; until a setter runs they hold null or zero,
     * and the getters return these copies without reading the script.
     */
    public Allocation mExportVar_foregroundAllocation;
    public int mExportVar_foregroundRectH;
    public int mExportVar_foregroundRectW;
    public int mExportVar_foregroundRectX;
    public int mExportVar_foregroundRectY;
    public float mExportVar_process;
    public int mExportVar_srcHeight;
    public int mExportVar_srcWidth;
    public FieldPacker __rs_fp_ALLOCATION;
    public FieldPacker __rs_fp_F32;
    public FieldPacker __rs_fp_I32;
    public Element __ALLOCATION;
    public Element __F32;
    public Element __I32;
    public Element __U8_4;

    /**
     * Hands both the 32-bit and the 64-bit bitcode to ScriptC so the runtime can load the form it
     * needs, then builds the element descriptors; forEach_merge checks allocations against __U8_4.
     */
    public ScriptC_ForegroundSoftLight(RenderScript renderScript) {
        super(renderScript, "foregroundsoftlight", ForegroundSoftLightBitCode.getBitCode32(), ForegroundSoftLightBitCode.getBitCode64());
        Element element = Element.I32(renderScript);
        this.__I32 = element;
        Element element2 = Element.F32(renderScript);
        this.__F32 = element2;
        Element element3 = Element.ALLOCATION(renderScript);
        this.__ALLOCATION = element3;
        Element element4 = Element.U8_4(renderScript);
        this.__U8_4 = element4;
    }

    /**
     * A null LaunchOptions means no restriction, so the kernel covers the whole allocation.
     */
    public void forEach_merge(Allocation allocation, Allocation allocation2) {
        forEach_merge(allocation, allocation2, null);
    }

    /**
     * Each field ID is built from the same slot number that the matching setter writes.
     */
    public Script.FieldID getFieldID_foregroundAllocation() {
        return createFieldID(7, null);
    }

    public Script.FieldID getFieldID_foregroundRectH() {
        return createFieldID(3, null);
    }

    public Script.FieldID getFieldID_foregroundRectW() {
        return createFieldID(2, null);
    }

    public Script.FieldID getFieldID_foregroundRectX() {
        return createFieldID(4, null);
    }

    public Script.FieldID getFieldID_foregroundRectY() {
        return createFieldID(5, null);
    }

    public Script.FieldID getFieldID_process() {
        return createFieldID(6, null);
    }

    public Script.FieldID getFieldID_srcHeight() {
        return createFieldID(1, null);
    }

    public Script.FieldID getFieldID_srcWidth() {
        return createFieldID(0, null);
    }

    /**
     * Builds a kernel handle for slot 1, for use where a Script.KernelID is needed rather than a
     * direct launch.
     */
    public Script.KernelID getKernelID_merge() {
        return createKernelID(1, 59, null, null);
    }

    public Allocation get_foregroundAllocation() {
        return this.mExportVar_foregroundAllocation;
    }

    public int get_foregroundRectH() {
        return this.mExportVar_foregroundRectH;
    }

    public int get_foregroundRectW() {
        return this.mExportVar_foregroundRectW;
    }

    public int get_foregroundRectX() {
        return this.mExportVar_foregroundRectX;
    }

    public int get_foregroundRectY() {
        return this.mExportVar_foregroundRectY;
    }

    public float get_process() {
        return this.mExportVar_process;
    }

    public int get_srcHeight() {
        return this.mExportVar_srcHeight;
    }

    public int get_srcWidth() {
        return this.mExportVar_srcWidth;
    }

    /**
     * setVar runs before the cache is assigned, and synchronized keeps the pushed value and the
     * cached value paired when several threads call setters.
     */
    public synchronized void set_foregroundAllocation(Allocation allocation) {
        setVar(7, allocation);
        this.mExportVar_foregroundAllocation = allocation;
    }

    public synchronized void set_foregroundRectH(int i) {
        setVar(3, i);
        this.mExportVar_foregroundRectH = i;
    }

    public synchronized void set_foregroundRectW(int i) {
        setVar(2, i);
        this.mExportVar_foregroundRectW = i;
    }

    public synchronized void set_foregroundRectX(int i) {
        setVar(4, i);
        this.mExportVar_foregroundRectX = i;
    }

    public synchronized void set_foregroundRectY(int i) {
        setVar(5, i);
        this.mExportVar_foregroundRectY = i;
    }

    public synchronized void set_process(float f) {
        setVar(6, f);
        this.mExportVar_process = f;
    }

    public synchronized void set_srcHeight(int i) {
        setVar(1, i);
        this.mExportVar_srcHeight = i;
    }

    public synchronized void set_srcWidth(int i) {
        setVar(0, i);
        this.mExportVar_srcWidth = i;
    }

    /**
     * The input is checked first and then the output, and the two checks throw the same message,
     * so the text alone does not show which side failed.
     */
    public void forEach_merge(Allocation allocation, Allocation allocation2, Script.LaunchOptions launchOptions) {
        Element element = allocation.getType().getElement();
        if (element.isCompatible(this.__U8_4)) {
            Element element2 = allocation2.getType().getElement();
            if (element2.isCompatible(this.__U8_4)) {
                Type type = allocation.getType();
                Type type2 = allocation2.getType();
                // Counts alone are not enough: a 1080x1920 input against a 1920x1080 output has
                // equal counts but different X and Y, so it throws here.
                if (type.getCount() != type2.getCount() || type.getX() != type2.getX() || type.getY() != type2.getY() || type.getZ() != type2.getZ() || type.hasFaces() != type2.hasFaces() || type.hasMipmaps() != type2.hasMipmaps()) {
                    throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
                }
                // Passes null user data together with the caller's launch options to kernel slot
                // 1.
                forEach(1, allocation, allocation2, null, launchOptions);
                return;
            }
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        throw new RSRuntimeException("Type mismatch with U8_4!");
    }
}
