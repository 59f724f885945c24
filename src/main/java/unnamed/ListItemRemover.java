/*
 * Removes one child element from an OOXML bean chosen at construction: accept() unboxes the
 * Integer index, casts impl to the class that kind names and calls that class's remove method.
 * Nothing checks that kind matches impl's runtime class until accept() runs, and one instance can
 * be reused for many indexes.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTCustSplitImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDLblsImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTConnectionSiteListImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTDImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentAuthorListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCustomerDataListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAuthorsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTAutoFilterImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCacheFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCalcChainImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellWatchesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellXfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCfRuleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTColsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCommentListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTConditionalFormattingImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTControlsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomPropertiesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomWorkbookViewsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTAbstractNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTColumnsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCommentsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;

// Removes the entry at the given index from the list selected by kind.
public final class ListItemRemover implements Consumer
{
	/**
	 * Selects the switch case; 0 through 28 map to fixed list types and any other value falls to
	 * data labels.
	 */
	public final int kind;

	/**
	 * Must be an instance of the class the kind's case casts to, or accept() throws
	 * ClassCastException.
	 */
	public final XmlComplexContentImpl impl;

	public ListItemRemover(XmlComplexContentImpl impl, int kind)
	{
		this.kind = kind;
		this.impl = impl;
	}

	@Override
	public final void accept(Object x)
	{
		// A null or non-Integer argument fails here with NullPointerException or
		// ClassCastException before any element is removed.
		int y = ((Integer)x).intValue();

		switch (this.kind)
		{
		// Example: kind 0 with x = 2 removes the lvl entry at index 2 from a CTAbstractNumImpl;
		// later entries then sit one index lower, so removing several indexes is done highest
		// first.
		case 0:
			((CTAbstractNumImpl)impl).removeLvl(y);
			break;
		case 1:
			((CTAuthorsImpl)impl).removeAuthor(y);
			break;
		case 2:
			((CTAutoFilterImpl)impl).removeFilterColumn(y);
			break;
		case 3:
			((CTBookViewsImpl)impl).removeWorkbookView(y);
			break;
		case 4:
			((CTBordersImpl)impl).removeBorder(y);
			break;
		case 5:
			((CTCacheFieldImpl)impl).removeMpMap(y);
			break;
		case 6:
			((CTCacheFieldsImpl)impl).removeCacheField(y);
			break;
		case 7:
			((CTCalcChainImpl)impl).removeC(y);
			break;
		// Cases 8 and 10 both call removeXf but on different classes, so swapping their kinds
		// fails the cast rather than removing from the wrong list.
		case 8:
			((CTCellStyleXfsImpl)impl).removeXf(y);
			break;
		case 9:
			((CTCellWatchesImpl)impl).removeCellWatch(y);
			break;
		case 10:
			((CTCellXfsImpl)impl).removeXf(y);
			break;
		case 11:
			((CTCfRuleImpl)impl).removeFormula(y);
			break;
		case 12:
			((CTColFieldsImpl)impl).removeField(y);
			break;
		// Kinds 13 and 14 both remove a col entry, from the spreadsheet cols bean and the
		// word-processing columns bean respectively.
		case 13:
			((CTColsImpl)impl).removeCol(y);
			break;
		case 14:
			((CTColumnsImpl)impl).removeCol(y);
			break;
		case 15:
			((CTCommentAuthorListImpl)impl).removeCmAuthor(y);
			break;
		// Kind 16 uses the imported spreadsheet comment list; kind 17 names the presentation
		// comment list in full because that import already takes the simple name.
		case 16:
			((CTCommentListImpl)impl).removeComment(y);
			break;
		case 17:
			((org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCommentListImpl)impl).removeCm(y);
			break;
		case 18:
			((CTCommentsImpl)impl).removeComment(y);
			break;
		case 19:
			((CTConditionalFormattingImpl)impl).removeCfRule(y);
			break;
		case 20:
			((CTConnectionSiteListImpl)impl).removeCxn(y);
			break;
		case 21:
			((CTControlsImpl)impl).removeControl(y);
			break;
		case 22:
			((CTCustSplitImpl)impl).removeSecondPiePt(y);
			break;
		case 23:
			((CTCustomPropertiesImpl)impl).removeCustomPr(y);
			break;
		case 24:
			((CTCustomSheetViewsImpl)impl).removeCustomSheetView(y);
			break;
		case 25:
			((CTCustomWorkbookViewsImpl)impl).removeCustomWorkbookView(y);
			break;
		case 26:
			((CTCustomXmlPrImpl)impl).removeAttr(y);
			break;
		case 27:
			((CTCustomerDataListImpl)impl).removeCustData(y);
			break;
		case 28:
			((CTDImpl)impl).removeE(y);
			break;
		// Reached for kind 29 and for any unlisted value, including negatives, so a wrong kind
		// ends here as a CTDLblsImpl cast.
		default:
			((CTDLblsImpl)impl).removeDLbl(y);
		}
	}
}
