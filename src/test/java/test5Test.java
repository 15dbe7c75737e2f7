/*
 * Runs test5.main, then reads BasicReport.pdf back with PDFBox and checks it for per-BU group
 * totals, the grand total and the subdata rows.
 */
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;

public class test5Test {

	@Test
	public void pdfHoldsSortedGroupTotalsAndSubdata() throws Exception {
		File pdf = new File("BasicReport.pdf");
		// Removing the old file keeps an earlier run's output from satisfying the checks.
		pdf.delete();
		test5.main(new String[0]);
		String text;
		try (PDDocument document = PDDocument.load(pdf)) {
			text = new PDFTextStripper().getText(document);
		}
		assertTrue(text.contains("あいうえお"));
		// One group per BU only if the unsorted rows are sorted first.
		assertTrue(text.contains("部 001 計 14.0"));
		assertTrue(text.contains("部 002 計 24.0"));
		assertTrue(text.contains("部 003 計 9.0"));
		// The grand total equals the three group totals: 14.0 + 24.0 + 9.0 = 47.0.
		assertTrue(text.contains("合計 47.0"));
		assertTrue(text.contains("項目1 カテゴリ１ 1 2 1"));
		assertTrue(text.contains("項目2 カテゴリ２ 1 1 4"));
	}
}
