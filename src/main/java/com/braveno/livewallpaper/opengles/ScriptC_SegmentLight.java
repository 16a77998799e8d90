/*
 * Java binding for a compiled RenderScript kernel that maps one 8-bit four-channel allocation to
 * another of identical shape. It matches the soft-light binding but has no float global, so the
 * foreground allocation sits at slot 6 instead of 7. Each synchronized setter first writes the
 * script global by slot number and then caches the value, and each getter returns that cached
 * value. forEach_merge rejects any allocation pair with a wrong element type or differing
 * dimensions before it launches kernel slot 1.
 */
package com.braveno.livewallpaper.opengles;

import app.androidx.SegmentLightBitCode;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.FieldPacker;
import androidx.renderscript.RSRuntimeException;
import androidx.renderscript.RenderScript;
import androidx.renderscript.Script;
import androidx.renderscript.ScriptC;
import androidx.renderscript.Type;

public class ScriptC_SegmentLight extends ScriptC {
    /**
     * Same text the constructor passes to super.
     */
    public static final String __rs_resource_name = "segmentlight";
    /**
     * Slot used by forEach_merge and getKernelID_merge alike.
     */
    public static final int mExportForEachIdx_merge = 1;
    /**
     * Slot numbers repeated as literals in the setters and getFieldID methods; the two must stay
     * in step.
     */
    public static final int mExportVarIdx_foregroundAllocation = 6;
    public static final int mExportVarIdx_foregroundRectH = 3;
    public static final int mExportVarIdx_foregroundRectW = 2;
    public static final int mExportVarIdx_foregroundRectX = 4;
    public static final int mExportVarIdx_foregroundRectY = 5;
    public static final int mExportVarIdx_srcHeight = 1;
    public static final int mExportVarIdx_srcWidth = 0;
    /**
     * Cached values that hold null or zero until the matching setter runs; the script side is
     * never read back.
     */
    public Allocation mExportVar_foregroundAllocation;
    public int mExportVar_foregroundRectH;
    public int mExportVar_foregroundRectW;
    public int mExportVar_foregroundRectX;
    public int mExportVar_foregroundRectY;
    public int mExportVar_srcHeight;
    public int mExportVar_srcWidth;
    public FieldPacker __rs_fp_ALLOCATION;
    public FieldPacker __rs_fp_I32;
    public Element __ALLOCATION;
    public Element __I32;
    public Element __U8_4;

    /**
     * Supplies the 32-bit and 64-bit bitcode forms and builds the element descriptors, of which
     * __U8_4 guards forEach_merge.
     */
    public ScriptC_SegmentLight(RenderScript renderScript) {
        super(renderScript, "segmentlight", SegmentLightBitCode.getBitCode32(), SegmentLightBitCode.getBitCode64());
        Element element = Element.I32(renderScript);
        this.__I32 = element;
        Element element2 = Element.ALLOCATION(renderScript);
        this.__ALLOCATION = element2;
        Element element3 = Element.U8_4(renderScript);
        this.__U8_4 = element3;
    }

    /**
     * Null launch options run the kernel over every cell.
     */
    public void forEach_merge(Allocation allocation, Allocation allocation2) {
        forEach_merge(allocation, allocation2, null);
    }

    /**
     * Field IDs reuse the setter slot numbers.
     */
    public Script.FieldID getFieldID_foregroundAllocation() {
        return createFieldID(6, null);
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

    public Script.FieldID getFieldID_srcHeight() {
        return createFieldID(1, null);
    }

    public Script.FieldID getFieldID_srcWidth() {
        return createFieldID(0, null);
    }

    /**
     * Kernel handle for slot 1, built from the same slot number that the forEach launch uses.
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

    public int get_srcHeight() {
        return this.mExportVar_srcHeight;
    }

    public int get_srcWidth() {
        return this.mExportVar_srcWidth;
    }

    /**
     * The value goes to the script before it is cached; synchronized stops another setter from
     * interleaving between the two steps.
     */
    public synchronized void set_foregroundAllocation(Allocation allocation) {
        setVar(6, allocation);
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

    public synchronized void set_srcHeight(int i) {
        setVar(1, i);
        this.mExportVar_srcHeight = i;
    }

    public synchronized void set_srcWidth(int i) {
        setVar(0, i);
        this.mExportVar_srcWidth = i;
    }

    /**
     * Element compatibility is tested for the input and then the output before any dimension
     * checks.
     */
    public void forEach_merge(Allocation allocation, Allocation allocation2, Script.LaunchOptions launchOptions) {
        Element element = allocation.getType().getElement();
        if (element.isCompatible(this.__U8_4)) {
            Element element2 = allocation2.getType().getElement();
            if (element2.isCompatible(this.__U8_4)) {
                Type type = allocation.getType();
                Type type2 = allocation2.getType();
                // Every listed dimension must match: equal counts with swapped X and Y, such as
                // 720x1280 against 1280x720, still throw.
                if (type.getCount() != type2.getCount() || type.getX() != type2.getX() || type.getY() != type2.getY() || type.getZ() != type2.getZ() || type.hasFaces() != type2.hasFaces() || type.hasMipmaps() != type2.hasMipmaps()) {
                    throw new RSRuntimeException("Dimension mismatch between parameters ain and aout!");
                }
                // Launches slot 1 with no user data and the caller's options.
                forEach(1, allocation, allocation2, null, launchOptions);
                return;
            }
            throw new RSRuntimeException("Type mismatch with U8_4!");
        }
        throw new RSRuntimeException("Type mismatch with U8_4!");
    }
}
